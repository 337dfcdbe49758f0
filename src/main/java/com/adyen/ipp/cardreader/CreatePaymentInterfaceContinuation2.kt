/*
 * Keeps the state of a suspended payment-interface creation on the use case, with the interface
 * type, device id, last resumed value and label held across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCreatePaymentInterfaceUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreatePaymentInterfaceContinuation2(
    @JvmField val useCase: CardReaderCreatePaymentInterfaceUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var interfaceType: Any? = null
    @JvmField var deviceId: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * The method is declared external, so the resume logic is native and must be linked before the
     * first call.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-613140722)
        }
    }
}
