@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspending state for a call of [ScanExecutor] with a one-argument callback. */
class ScanExecutorContinuation(
    @JvmField val owner: ScanExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    /**
     * Executor and callback are kept across the suspension, so the call resumes with the same pair
     * it started with.
     */
    @JvmField var savedExecutor: ScanExecutor? = null
    @JvmField var savedCallback: Function1<*, *>? = null
    @JvmField var result: Any? = null
    /**
     * Resume point of the state machine; zero for a call that has not suspended yet.
     */
    @JvmField var label: Int = 0

    /** Resumes the suspended call of [ScanExecutor]. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(838485080)
        }
    }
}
