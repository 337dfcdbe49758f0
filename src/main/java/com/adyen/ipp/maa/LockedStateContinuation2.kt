/*
 * Resumable frame for a LockedState call that keeps a Mutex, a count and an index across
 * suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [LockedState]. */
class LockedStateContinuation2(
    @JvmField val owner: LockedState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedMutex: Mutex? = null
    @JvmField var savedCount: Int = 0
    /**
     * Int slots start at 0, so a step that reads count or index before they are written gets 0.
     */
    @JvmField var savedIndex: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1426339075)
        }
    }
}
