/*
 * Holds the state for resuming payment-interface creation on the use case. Unlike
 * CreatePaymentInterfaceContinuation2, the interface type and device id are typed fields, so
 * Kotlin callers cannot store a value of another type in them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.cardreader.domain.CardReaderCreatePaymentInterfaceUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreatePaymentInterfaceResumeContinuation(
    @JvmField val useCase: CardReaderCreatePaymentInterfaceUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var interfaceType: PaymentInterfaceType.CardReaderInterfaceType? = null
    @JvmField var deviceId: DeviceId? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * There is no Kotlin body, and the native implementation does the resuming.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1079411753)
        }
    }
}
