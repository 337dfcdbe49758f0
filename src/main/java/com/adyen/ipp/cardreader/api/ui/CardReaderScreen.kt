/*
 * Bridges the payment screen to the card reader flow. It resolves the view model factory bound
 * under DI_CARD_READER in CardReaderContainer and reads shared UI parameters from the payment view
 * model. It then forwards both to CardReaderFlow, together with the caller's request, reader
 * parameters, PIN results and timeout.
 */
package com.adyen.ipp.cardreader.api.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.cardreader.PaymentNavigationReference
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.cardreader.ui.composables.CardReaderFlow
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.propertyDelegateProvider
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun CardReaderScreen(
    paymentViewModel: PaymentViewModel,
    paymentInterface: CardReaderPaymentInterface,
    transactionRequest: TransactionRequest,
    cardReaderUiParameters: MerchantUiParameters.CardReaderUiParameters,
    pinResultFlow: SharedFlow<PinResultWrapper>,
    timeout: Duration,
    modifier: Modifier = Modifier.Companion
) {
    // Resolved through a property delegate that searches CardReaderContainer downwards for the
    // factory bound to DI_CARD_READER. The value is first read when the CardReaderFlow arguments
    // are evaluated.
    val factory: PaymentInterfaceViewModelFactory by propertyDelegateProvider(
        container = CardReaderContainer,
        klass = PaymentInterfaceViewModelFactory::class,
        name = CardReaderContainer.DI_CARD_READER,
        direction = Container.Direction.Downwards,
    )
    // These shared parameters come from the payment view model, while cardReaderUiParameters holds
    // the reader-specific ones; CardReaderFlow receives the two separately.
    val uiParameters = paymentViewModel.getUiParameters()

    // The navigation reference is remembered with paymentViewModel as its key, so recompositions
    // reuse it and a new one is built only when a different view model is passed in.
    CardReaderFlow(
        crpi = paymentInterface,
        transactionRequest = transactionRequest,
        sharedParameters = uiParameters,
        uiParameters = cardReaderUiParameters,
        navigationReference = remember(paymentViewModel) { PaymentNavigationReference(paymentViewModel) },
        viewModelFactory = factory,
        resultWrapper = pinResultFlow,
        timeout = timeout,
        modifier = modifier,
    )
}
