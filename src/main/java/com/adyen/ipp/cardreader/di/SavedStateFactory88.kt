/*
 * Wraps a Container, card-reader UI parameters, a payment interface, a transaction request, a
 * timeout and a shared flow in a callable whose native invoke maps a state value to a result.
 * Construction makes two native calls in order: the first turns those six values into a state
 * array, and the second receives that array together with the new instance.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.core.di.Container
import valneren.Loader
import kotlinx.coroutines.flow.SharedFlow

internal class SavedStateFactory88(
    private val container: Container,
    private val uiParameters: MerchantUiParameters.CardReaderUiParameters,
    private val paymentInterface: CardReaderPaymentInterface,
    private val transactionRequest: TransactionRequest,
    private val timeout: Long,
    private val sharedFlow: SharedFlow<*>
) : (Any?) -> Any? {
    companion object {
        init {
            Loader.l(-1850963682)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B04bca7c3`(
            container: Container,
            uiParameters: MerchantUiParameters.CardReaderUiParameters,
            paymentInterface: CardReaderPaymentInterface,
            transactionRequest: TransactionRequest,
            timeout: Long,
            sharedFlow: SharedFlow<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E04bca7c3`(instance: Any?, state: Any?)
    }

    init {
        // The fields from the primary constructor are already set here, because Kotlin assigns
        // them before any init block runs.
        val state = `$ipp_pcr$B04bca7c3`(
            container = container,
            uiParameters = uiParameters,
            paymentInterface = paymentInterface,
            transactionRequest = transactionRequest,
            timeout = timeout,
            sharedFlow = sharedFlow
        )
        `$ipp_pcr$E04bca7c3`(this, state)
    }

    override external fun invoke(state: Any?): Any?
}
