/*
 * Second resumable frame for ThreatRepository. It holds no local values beyond its step and the
 * value passed in on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Private helper continuation for [ThreatRepository]. */
class ThreatRepositoryContinuation2(
    @JvmField val owner: ThreatRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * Called by the runtime on every resume; returning the suspension marker keeps the caller
     * waiting.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1485459871)
        }
    }
}
