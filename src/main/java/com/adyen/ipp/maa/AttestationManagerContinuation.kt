/*
 * Holds the resumable frame for suspending calls of AttestationManager, linked to the caller
 * through completion. The runtime calls invokeSuspend on each resume and forwards any result that
 * is not the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.maa

import com.github.michaelbull.result.Result
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspending state for the calls of [AttestationManager]. */
class AttestationManagerContinuation(
    @JvmField val manager: AttestationManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    var savedResult: Result<*, *>? = null
    @JvmField var savedItem: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /** Resumes the suspended call of [AttestationManager]. */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            Loader.l(157452980)
        }
    }
}
