/*
 * Continuation frame for the configuration use case that keeps the use case and its progress
 * fields across suspensions. Its resume logic is an external method, and the companion calls
 * Loader.l during class initialisation, so that call happens before any instance exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.AdyenEMV2Info
import com.adyen.ipp.cardreader.domain.DefaultCardReaderGetConfigurationUseCase

import valneren.Loader

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetConfigurationContinuation3(
    @JvmField val useCase: DefaultCardReaderGetConfigurationUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var emvInfo: AdyenEMV2Info? = null
    @JvmField var count: Int? = null
    @JvmField var ready: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label = 0

    /**
     * Being external, the resume logic has no Kotlin body here; the fields above are the only
     * state it has on this frame.
     */
    public external override fun invokeSuspend(o: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1059938121)
        }
    }
}
