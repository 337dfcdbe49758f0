/*
 * Resumable frame for a LockedState call that keeps a kotlinx Mutex and a count across a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [LockedState]. */
class LockedStateContinuation1(
    @JvmField val owner: LockedState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * A kotlinx Mutex is not reentrant: a coroutine that locks it twice without unlocking it
     * suspends forever.
     */
    @JvmField var savedMutex: Mutex? = null
    @JvmField var savedCount: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1900208736)
        }
    }
}
