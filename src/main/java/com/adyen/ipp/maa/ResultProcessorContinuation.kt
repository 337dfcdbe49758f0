/*
 * Resumable frame for a suspending call of ResultProcessor. Any Continuation may serve as its
 * completion, and the runtime forwards to it any result from invokeSuspend that is not the
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspending state for a call of [ResultProcessor]. */
class ResultProcessorContinuation(
    @JvmField val owner: ResultProcessor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    /**
     * These four slots are untyped, so each value resumed from them must be cast back to what the
     * step expects.
     */
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    @JvmField var savedExtra: Any? = null
    @JvmField var savedElement: Any? = null

    /** Resumes the suspended call of [ResultProcessor]. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-618098086)
        }
    }
}
