/*
 * Holds a payment interface config values provider for a step whose invokeSuspend logic is
 * supplied outside Kotlin through the external declaration.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.payment.CardReaderPaymentInterfaceConfigValuesProvider
import valneren.Loader

internal class PaymentConfigContinuation(
    private val owner: CardReaderPaymentInterfaceConfigValuesProvider
) {
    companion object {
        init {
            Loader.l(1495229350)
        }
    }

    // Implemented in native code.
    external fun invokeSuspend(result: Any?): Any?
}
