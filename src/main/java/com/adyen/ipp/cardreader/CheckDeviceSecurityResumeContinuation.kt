/*
 * Holds the state for resuming a device-security check on the use case, keeping the device id,
 * security value, last resumed value and label between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CheckDeviceSecurityResumeContinuation(
    @JvmField val useCase: CardReaderCheckDeviceSecurityUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var deviceId: Any? = null
    @JvmField var deviceSecurity: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Companion initialisation runs during class initialisation, so it comes before any
            // instance can reach the native invokeSuspend.
            Loader.l(765281001)
        }
    }
}
