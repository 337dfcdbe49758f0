/*
 * Resumable frame for a CleanupTask call that keeps no local values, only the step it has reached
 * and the value handed back on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [CleanupTask]. */
class CleanupTaskContinuation1(
    @JvmField val owner: CleanupTask,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * The base class re-enters this on each resume, and a return other than the suspension marker
     * completes the caller.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1957249450)
        }
    }
}
