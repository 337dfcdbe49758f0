/*
 * Shows one card reader payment as a composable by handing every argument straight to
 * CardReaderScreen, which draws the screens. This function keeps no state and runs no effects of
 * its own, so all behaviour comes from that call.
 */
package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow

/**
 * The card reader payment flow of one transaction: the [CardReaderScreen] of [crpi], whose
 * navigation events go to [navigationReference].
 */
@Composable
internal fun CardReaderFlow(
    crpi: CardReaderPaymentInterface,
    transactionRequest: TransactionRequest,
    sharedParameters: MerchantUiParameters,
    uiParameters: MerchantUiParameters.CardReaderUiParameters,
    navigationReference: (NavigationState) -> Unit,
    viewModelFactory: PaymentInterfaceViewModelFactory,
    resultWrapper: SharedFlow<PinResultWrapper>,
    timeout: Duration,
    modifier: Modifier = Modifier,
) {
    // Some parameters are renamed on the way through: crpi becomes paymentInterface,
    // sharedParameters becomes merchantUiParameters, uiParameters becomes
    // cardInternalUiParameters, navigationReference becomes onNavigate, and resultWrapper becomes
    // pinResultFlow. The modifier defaults to the empty Modifier when the caller gives none.
    CardReaderScreen(
        paymentInterface = crpi,
        request = transactionRequest,
        merchantUiParameters = sharedParameters,
        cardInternalUiParameters = uiParameters,
        onNavigate = navigationReference,
        viewModelFactory = viewModelFactory,
        pinResultFlow = resultWrapper,
        timeout = timeout,
        modifier = modifier,
    )
}
