/*
 * Keeps the state of a suspended device-security check on the use case: the device id, security
 * value, last resumed value and label stay in fields between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CheckDeviceSecurityContinuation(
    @JvmField val useCase: CardReaderCheckDeviceSecurityUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var deviceId: Any? = null
    @JvmField var deviceSecurity: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * There is no Kotlin body, because the method is external and needs a linked native
     * implementation when first called.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-590043512)
        }
    }
}
