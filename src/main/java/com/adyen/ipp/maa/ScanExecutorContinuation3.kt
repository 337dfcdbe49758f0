/*
 * Resumable frame for a ScanExecutor call that carries a two-argument callback and a String name
 * across suspensions, along with two untyped values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [ScanExecutor]. */
class ScanExecutorContinuation3(
    @JvmField val owner: ScanExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    @JvmField var savedItem: Any? = null
    /**
     * The callback is star-projected, so it can be invoked only after a cast to concrete parameter
     * types.
     */
    @JvmField var savedCallback: Function2<*, *, *>? = null
    @JvmField var savedName: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1114046674)
        }
    }
}
