/*
 * Declares the Compose building blocks of the card-reader payment screen. CardReaderScreen gets
 * its CardReaderViewModel from the supplied PaymentInterfaceViewModelFactory and reports
 * navigation through onNavigate. The header, actions, buttons and dialog pieces each render from a
 * CardReaderUiState. They pass user input back through callbacks rather than holding state
 * themselves.
 */
package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.mvi.CardReaderUiState
import com.adyen.ipp.cardreader.mvi.CardReaderUserAction
import com.adyen.ipp.cardreader.ui.CardReaderViewModel

import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow

/**
 * The default viewModel argument is built from paymentInterface, request, timeout,
 * cardInternalUiParameters and pinResultFlow, but viewModel() reuses an existing instance for the
 * same ViewModelStoreOwner. The factory is therefore only consulted the first time, and later
 * argument changes do not reach the ViewModel unless one is passed in explicitly.
 */
@Composable
internal fun CardReaderScreen(
    paymentInterface: CardReaderPaymentInterface,
    request: TransactionRequest,
    merchantUiParameters: MerchantUiParameters,
    cardInternalUiParameters: MerchantUiParameters.CardReaderUiParameters,
    onNavigate: (NavigationState) -> Unit,
    viewModelFactory: PaymentInterfaceViewModelFactory,
    pinResultFlow: SharedFlow<PinResultWrapper>,
    timeout: Duration,
    modifier: Modifier = Modifier,
    viewModel: CardReaderViewModel = viewModel(
        factory = viewModelFactory.factory(paymentInterface, request, timeout, cardInternalUiParameters, pinResultFlow)
    )
) {
    TODO()
}

@Composable
internal fun CardReaderHeader(
    uiState: CardReaderUiState,
    modifier: Modifier = Modifier
) {
    TODO()
}

@Composable
internal fun CardReaderActions(
    uiState: CardReaderUiState,
    modifier: Modifier = Modifier,
    onUserAction: (CardReaderUserAction) -> Unit
) {
    TODO()
}

/**
 * Takes two separate no-argument callbacks, so the caller decides what a plain user action and a
 * retry each mean, instead of receiving a CardReaderUserAction.
 */
@Composable
internal fun CardReaderButtons(
    uiState: CardReaderUiState,
    onUserAction: () -> Unit,
    onRetryPayment: () -> Unit,
    modifier: Modifier = Modifier
) {
    TODO()
}

/**
 * Receives both onUserAction and onNavigate, so the dialog can either feed an action back into the
 * screen or leave it directly.
 */
@Composable
internal fun CardReaderDialog(
    uiState: CardReaderUiState,
    onUserActionChecked: () -> Int,
    onUserAction: (CardReaderUserAction) -> Unit,
    onNavigate: (NavigationState) -> Unit,
    modifier: Modifier = Modifier
) {
    TODO()
}
