/*
 * Renders the Tap to Pay payment flow in Compose in three layers. The entry composable gets a view
 * model factory from the dependency container. A model-bound layer creates the view model and
 * connects its flows to the activity. A stateless layer draws a scaffold whose top bar and body
 * follow the current TapToPayUiState. State flows down from the model's uiStateFlow, user input
 * goes back up as TapToPayUserAction values, and navigation states are passed out through the
 * caller's callback. The body chooses a loading, card-presentation (kiosk or standard) or result
 * screen from state.screen.
 */
package com.adyen.ipp.t2p.api.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory
import com.adyen.ipp.api.internal.ui.ScreenFocusState
import com.adyen.ipp.api.internal.ui.components.widget.PaymentTopAppBar
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.media.AutoDisposeSoundEffect
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.propertyDelegateProvider
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.t2p.ActivityFlowCollector
import com.adyen.ipp.t2p.ActivityViewModelEffect
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import com.adyen.ipp.t2p.api.di.TapToPayContainer
import com.adyen.ipp.t2p.mvi.TapToPayScreen
import com.adyen.ipp.t2p.mvi.TapToPayScreen.PRESENT
import com.adyen.ipp.t2p.mvi.TapToPayScreen.RESULT
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import com.adyen.ipp.t2p.ui.TapToPayViewModel
import com.adyen.ipp.t2p.ui.composable.TapToPayLoadingScreen
import com.adyen.ipp.t2p.ui.composable.TapToPayResultScreen
import com.adyen.ipp.t2p.ui.composable.present.kiosk.KioskPresentCardScreen
import com.adyen.ipp.t2p.ui.composable.present.standard.StandardPresentCardScreen
import com.adyen.ipp.ui.LocalLogger
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The domain composable for the Tap to Pay experience.
 *
 * @param timeoutMillis The transaction timeout.
 * @param merchantUiParameters Parameters controlling parts of the Tap to Pay processing behaviour and/or the UI.
 * @param paymentInterface The Tap to Pay payment interface.
 * @param transactionRequest The transaction request.
 * @param handleNavigationEvent The lambda to invoke when a navigation event is received.
 * @param screenFocusStateFlow The screen focus state flow.
 * @param pinResultFlow The PIN result flow.
 * @param merchantLogoProvider The merchant logo provider.
 * @param modifier The [Modifier] to be applied to the screen - defaults to [Modifier.Companion].
 */
@Composable
internal fun TapToPayScreen(
    timeoutMillis: Duration,
    merchantUiParameters: MerchantUiParameters,
    paymentInterface: TapToPayPaymentInterface,
    transactionRequest: TransactionRequest,
    handleNavigationEvent: (NavigationState) -> Unit,
    screenFocusStateFlow: StateFlow<ScreenFocusState>,
    pinResultFlow: SharedFlow<PinResultWrapper>,
    merchantLogoProvider: () -> Int,
    modifier: Modifier = Modifier,
) {
    // The factory comes from a property delegate on TapToPayContainer, using the "tap-to-pay" key
    // and the Downwards direction, and it is read when it is passed as the argument below.
    val factory: PaymentInterfaceViewModelFactory by TapToPayContainer.propertyDelegateProvider(
        PaymentInterfaceViewModelFactory::class,
        "tap-to-pay",
        Container.Direction.Downwards,
    )
    TapToPayScreenWithModel(
        timeoutMillis = timeoutMillis,
        merchantUiParameters = merchantUiParameters,
        paymentInterface = paymentInterface,
        transactionRequest = transactionRequest,
        handleNavigationEvent = handleNavigationEvent,
        screenFocusStateFlow = screenFocusStateFlow,
        merchantLogoProvider = merchantLogoProvider,
        pinResultFlow = pinResultFlow,
        factory = factory,
        modifier = modifier,
    )
}

/**
 * The default model argument comes from viewModel() with a factory given the payment interface,
 * request, timeout, UI parameters and PIN result flow. Recomposition therefore reuses the model
 * held by the current ViewModelStoreOwner instead of building a new one.
 */
@Suppress("LongParameterList")
@Composable
private fun TapToPayScreenWithModel(
    timeoutMillis: Duration,
    merchantUiParameters: MerchantUiParameters,
    paymentInterface: TapToPayPaymentInterface,
    transactionRequest: TransactionRequest,
    handleNavigationEvent: (NavigationState) -> Unit,
    screenFocusStateFlow: StateFlow<ScreenFocusState>,
    merchantLogoProvider: () -> Int,
    pinResultFlow: SharedFlow<PinResultWrapper>,
    factory: PaymentInterfaceViewModelFactory,
    modifier: Modifier = Modifier,
    model: TapToPayViewModel = viewModel<TapToPayViewModel>(
        factory = factory.factory(
            paymentInterface,
            transactionRequest,
            timeoutMillis,
            merchantUiParameters,
            pinResultFlow
        )
    )
) {
    val activity = LocalActivity.current
    val logger = LocalLogger.current
    // The flow collector and effects below all need the activity, so without one the screen logs
    // an error and draws nothing.
    if (activity == null) {
        logger.e("TapToPayScreen", "LocalActivity value was null, cannot continue with displaying the screen")
        return
    }

    // Keyed on Unit, so collection of the model's flows with the screen focus state starts once
    // per entry into composition and is cancelled when this composable leaves.
    LaunchedEffect(Unit) { model.ActivityFlowCollector(activity, screenFocusStateFlow) }
    // The !! requires the model to expose a non-null uiStateFlow at this point. Collection follows
    // the lifecycle and stops while the lifecycle is below STARTED.
    val state by model.uiStateFlow!!.collectAsStateWithLifecycle()

    TapToPayScreen(
        state = state,
        merchantLogoProvider = merchantLogoProvider,
        onUserAction = model::onUserAction,
        onNavigationEvent = handleNavigationEvent,
        modifier = modifier,
    )

    // A second one-shot effect runs the model's activity-side effect handling for as long as this
    // composable stays in composition.
    LaunchedEffect(Unit) { model.ActivityViewModelEffect(activity) }
    // Every ON_PAUSE reports OnFocusLost, so moving to the background counts as a focus loss even
    // if no screen focus change arrives.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { model.onUserAction(TapToPayUserAction.OnFocusLost) }
}

/**
 * Stateless rendering that only reads the given state and forwards user actions and navigation
 * through the lambdas, so it works with any state source.
 */
@Composable
internal fun TapToPayScreen(
    state: TapToPayUiState,
    merchantLogoProvider: () -> Int,
    onUserAction: (TapToPayUserAction) -> Unit,
    onNavigationEvent: (NavigationState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the four fields that shouldHideMerchantLogoFromTopBar reads, so the check is
    // recomputed only when one of them changes.
    val hideMerchantLogoFromTopBar = remember(
        state.screen,
        state.uiParameters,
        state.isKioskMode,
        state.kioskAnimation
    ) {
        state.shouldHideMerchantLogoFromTopBar()
    }
    // On a PRESENT screen with a TopCenter directional animation, the top bar gets
    // noMerchantLogoProvider, which returns -1. Every other case keeps merchantLogoProvider.
    val topMerchantLogoProvider: () -> Int = remember(hideMerchantLogoFromTopBar) {
        if (hideMerchantLogoFromTopBar) ::noMerchantLogoProvider else merchantLogoProvider
    }
    // The effect is keyed on the navigation state, so each distinct non-null value is delivered
    // once. Recomposing with an equal value does not deliver it again, and a null value starts no
    // effect.
    state.navigationState?.let { LaunchedEffect(it) { onNavigationEvent(it) } }
    Scaffold(
        modifier = modifier,
        topBar = { TapToPayTopBar(topMerchantLogoProvider, state, onUserAction) },
    ) { innerPadding ->
        TapToPayScaffoldContent(
            state = state,
            onUserAction = onUserAction,
            merchantLogoProvider = merchantLogoProvider,
            merchantLogo = topMerchantLogoProvider,
            scaffoldPadding = innerPadding,
        )
    }
}

/**
 * -1 is not positive, so TapToPayScaffoldContent reads this provider as having no logo.
 */
private fun noMerchantLogoProvider(): Int = -1

/**
 * Only the PRESENT screen can return true. Kiosk mode checks kioskAnimation and standard mode
 * checks uiParameters?.animation, and in both cases only a Directional animation at TopCenter
 * hides the logo. Any other animation, including null, keeps it.
 */
internal fun TapToPayUiState.shouldHideMerchantLogoFromTopBar(): Boolean = when {
    screen != PRESENT -> false

    isKioskMode -> when (val animation = kioskAnimation) {
        is TapToPayKioskAnimationType.Directional ->
            animation.position == TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopCenter
        else -> false
    }

    else -> when (val animation = uiParameters?.animation) {
        is TapToPayAnimationType.Directional ->
            animation.position == TapToPayAnimationType.Directional.NfcDirectionalPosition.TopCenter
        else -> false
    }
}

/**
 * The body gets the caller's full merchantLogoProvider, while hasNoLogo comes from the top bar
 * provider. When the top bar logo is hidden, the body can still show the logo and is told that the
 * top bar has none.
 */
@Composable
private fun TapToPayScaffoldContent(
    state: TapToPayUiState,
    onUserAction: (TapToPayUserAction) -> Unit,
    merchantLogoProvider: () -> Int,
    merchantLogo: () -> Int,
    scaffoldPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .displayCutoutPadding()
            .padding(bottom = PosMobileDimens.paddingSmall),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Always enabled, so the system back gesture is consumed here on every screen. It
            // becomes BackPressed only when state.canGoBack is true; otherwise back does nothing.
            BackHandler(enabled = true) {
                if (state.canGoBack) onUserAction(TapToPayUserAction.BackPressed)
            }
            // hasNoLogo is true when the top bar provider returns zero or less, for example -1
            // from noMerchantLogoProvider. In kiosk mode this makes the present screen ignore the
            // scaffold padding.
            TapToPayScreenBody(
                padding = scaffoldPadding,
                state = state,
                merchantLogo = merchantLogoProvider,
                hasNoLogo = merchantLogo() <= 0,
                onUserAction = onUserAction,
            )
            // A sound plays only while the state holds one; a null sound emits nothing.
            state.sound?.let { AutoDisposeSoundEffect(it) }
        }
    }
}

@Composable
private fun TapToPayTopBar(
    merchantLogo: () -> Int,
    state: TapToPayUiState,
    onUserAction: (TapToPayUserAction) -> Unit,
) {
    // The back button is hidden on RESULT even when canGoBack is true. The close button shows on
    // every screen except PRESENT, and pressing it sends CancelPayment.
    PaymentTopAppBar(
        drawableResId = merchantLogo,
        amount = format(state.amount, state.currency),
        title = state.title.resolve(),
        showBackButton = state.screen != RESULT && state.canGoBack,
        showCloseButton = state.screen != PRESENT,
        onClose = { onUserAction(TapToPayUserAction.CancelPayment) },
    )
}

/**
 * The body of the Tap to Pay screen.
 *
 * @param padding The Scaffold padding.
 * @param state The current [TapToPayUiState].
 * @param merchantLogo The merchant logo provider.
 * @param hasNoLogo Whether the top bar logo provider returns no positive logo value.
 * @param onUserAction The user action callback.
 */
@Composable
private fun TapToPayScreenBody(
    padding: PaddingValues,
    state: TapToPayUiState,
    merchantLogo: () -> Int,
    hasNoLogo: Boolean,
    onUserAction: (TapToPayUserAction) -> Unit,
) {
    Column(
        modifier = Modifier.testTag("TapToPayScreen_Body"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The when covers each screen value. LOADING and RESULT apply the scaffold padding through
        // a modifier, while both present screens receive the padding as a value.
        when (state.screen) {
            TapToPayScreen.LOADING -> TapToPayLoadingScreen(state, Modifier.padding(padding))
            PRESENT -> {
                if (state.isKioskMode) {
                    // The !! on kioskAnimation means kiosk mode on the PRESENT screen needs a
                    // kiosk animation in the state.
                    KioskPresentCardScreen(
                        nfcAnimation = state.kioskAnimation!!,
                        scaffoldPadding = padding,
                        ttpState = state,
                        merchantLogoProvider = merchantLogo,
                        ignoreScaffoldPadding = hasNoLogo,
                        onUserAction = onUserAction,
                    )
                } else {
                    // The animation is null when uiParameters or its animation is absent, and the
                    // standard screen receives it as is.
                    StandardPresentCardScreen(
                        animation = state.uiParameters?.animation,
                        padding = padding,
                        state = state,
                        merchantLogo = merchantLogo,
                        onUserAction = onUserAction,
                    )
                }
            }

            // Close finishes with ClosePaymentWithResult, while back sends
            // BackPressedOnResultScreen rather than the general BackPressed action.
            RESULT -> TapToPayResultScreen(
                state = state,
                onClose = { onUserAction(TapToPayUserAction.ClosePaymentWithResult) },
                onBack = { onUserAction(TapToPayUserAction.BackPressedOnResultScreen) },
                modifier = Modifier.padding(padding),
            )
        }
    }
}
