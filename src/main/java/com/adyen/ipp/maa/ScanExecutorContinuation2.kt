/*
 * Resumable frame for a ScanExecutor call that keeps three untyped values, its step and its resume
 * value across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [ScanExecutor]. */
class ScanExecutorContinuation2(
    @JvmField val owner: ScanExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedExtra: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * The base class calls this on each resume; returning the suspension marker leaves the caller
     * waiting.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(846436713)
        }
    }
}
