/*
 * Runs one payment inside an activity. onCreate initializes the app container and, on first
 * creation only, loads the request and UI parameters from the intent into a retained
 * PaymentViewModel. It then collects the model's navigation state: a PIN navigation goes back to
 * the model, and PaymentFinished sets the activity result and finishes. The Compose content picks
 * the tap-to-pay or card-reader screen from the payment interface's type and gives both the logger
 * through LocalLogger. Window focus changes flow into screenFocusState, which only the tap-to-pay
 * screen receives.
 */
package com.adyen.ipp.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.adyen.ipp.api.internal.di.PaymentApiContainer
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.api.internal.ui.ScreenFocusState
import com.adyen.ipp.api.internal.ui.helpers.enableEdgeToEdgeMode
import com.adyen.ipp.api.internal.ui.theme.PosMobileTheme
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.cardreader.api.ui.CardReaderScreen
import com.adyen.ipp.common.PaymentViewModelInitializer
import com.adyen.ipp.core.android.SystemTime
import com.adyen.ipp.core.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.AppContainer
import com.adyen.ipp.core.di.propertyDelegateProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.di.LoggerContainer
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import com.adyen.ipp.t2p.api.ui.TapToPayScreen
import com.adyen.ipp.ui.nfc.NFCDetectionHandler
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The activity the SDK starts for a payment. Its intent carries the payment interface with the
 * transaction request ([EXTRA_INITIALISATION_PARAMETERS]), the merchant's UI parameters
 * ([EXTRA_UI_PARAMETERS]) and the transaction timeout ([EXTRA_TIMEOUT_MILLIS]). It shows the
 * payment interface's screen (TapToPayScreen or CardReaderScreen), asks for the PIN when the flow
 * navigates to it, and finishes with the [com.adyen.ipp.api.payment.PaymentResult]
 * ([EXTRA_PAYMENT_RESULT]) when the flow navigates to PaymentFinished.
 */
class PaymentActivity : ComponentActivity(), ProcessEntryPoint {
    /**
     * Referencing the ProcessEntryPointInitializer object forces its class initialization, so its
     * initializer has run by the time the activity is constructed.
     */
    init {
        ProcessEntryPointInitializer
    }

    /**
     * Resolved through the container delegate, and read only in onCreate, after
     * AppContainer.initialize, for the NFC handler and for LocalLogger.
     */
    private val logger: Logger by propertyDelegateProvider(
        container = LoggerContainer,
        klass = Logger::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    private val systemTime: SystemTime by propertyDelegateProvider(
        container = LoggerContainer,
        klass = SystemTime::class,
        name = "",
        direction = Container.Direction.Downwards,
    )
    /**
     * viewModels keeps one PaymentViewModel for the activity across configuration changes, so the
     * factory, which builds it from PaymentApiContainer, runs only when no model exists yet.
     */
    private val paymentViewModel: PaymentViewModel by viewModels {
        viewModelFactory { initializer { PaymentViewModelInitializer(PaymentApiContainer).invoke(this) } }
    }

    /** Whether this activity's window has the focus; the Tap to Pay screen follows it. */
    private val screenFocusState = MutableStateFlow(ScreenFocusState.NotFocused)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The app container is initialized before anything reads the SDK's containers.
        AppContainer.initialize(this)
        enableEdgeToEdgeMode()
        super.onCreate(savedInstanceState)
        // A new activity instance has a new lifecycle, so the NFC handler is added on every
        // creation, recreation included.
        lifecycle.addObserver(NFCDetectionHandler(this, systemTime, logger))
        // On recreation the view model already holds the parameters.
        if (savedInstanceState == null) {
            // The initialisation parameters are required: when the extra is absent,
            // getParcelableExtra returns null and the !! throws out of onCreate. Missing UI
            // parameters fall back to MerchantUiParameters.create().
            paymentViewModel.loadInitialData(
                IntentCompat.getParcelableExtra(intent, EXTRA_INITIALISATION_PARAMETERS, PaymentViewModel.InitialisationParameters::class.java)!!,
                IntentCompat.getParcelableExtra(intent, EXTRA_UI_PARAMETERS, MerchantUiParameters::class.java) ?: MerchantUiParameters.create(),
            )
        }
        // The collector lives in lifecycleScope, so it runs from creation until destruction, not
        // only while started; a PaymentFinished that arrives while the activity is stopped still
        // sets the result and finishes.
        lifecycleScope.launch {
            paymentViewModel.navigationState.collect { navigationState ->
                when (navigationState) {
                    is NavigationState.ShowPinNavigationState -> paymentViewModel.onShowPinNavigation(navigationState)
                    is NavigationState.PaymentFinished -> {
                        // The result has to be set before finish() for the caller to receive it.
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_PAYMENT_RESULT, navigationState.paymentResult))
                        finish()
                    }
                    NavigationState.None -> {}
                }
            }
        }
        // Read back from the model rather than the intent, so on recreation, where loadInitialData
        // is skipped, the screen still gets the parameters the retained model holds.
        val parameters = paymentViewModel.getInitialisationParameters()
        val uiParameters = paymentViewModel.getUiParameters()
        // A missing extra yields 0L, a zero Duration; 30000 becomes 30 seconds. Both screens get
        // the same value.
        val timeout = intent.getLongExtra(EXTRA_TIMEOUT_MILLIS, 0L).milliseconds
        setContent {
            PosMobileTheme {
                // LocalLogger's default throws, so this provider is what lets any composable under
                // either screen read the logger.
                CompositionLocalProvider(LocalLogger provides logger) {
                    // The when is a statement, so a payment interface of neither type composes
                    // nothing inside the theme.
                    when (val paymentInterface = parameters.paymentInterface) {
                        is TapToPayPaymentInterface -> TapToPayScreen(
                            timeoutMillis = timeout,
                            merchantUiParameters = uiParameters,
                            paymentInterface = paymentInterface,
                            transactionRequest = parameters.transactionRequest,
                            handleNavigationEvent = paymentViewModel::handleNavigationEvent,
                            screenFocusStateFlow = screenFocusState,
                            pinResultFlow = paymentViewModel.pinResult,
                            // The merchant's logo is the host app's icon.
                            merchantLogoProvider = { applicationInfo.icon },
                        )

                        is CardReaderPaymentInterface -> CardReaderScreen(
                            paymentViewModel = paymentViewModel,
                            paymentInterface = paymentInterface,
                            transactionRequest = parameters.transactionRequest,
                            cardReaderUiParameters = uiParameters.cardReaderUiParameters,
                            pinResultFlow = paymentViewModel.pinResult,
                            timeout = timeout,
                        )
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        screenFocusState.value = if (hasFocus) ScreenFocusState.Focused else ScreenFocusState.NotFocused
    }

    /**
     * The keys are prefixed with the package name; the starting code must use these same keys for
     * the request, UI parameters and timeout, and read the result under EXTRA_PAYMENT_RESULT.
     */
    companion object {
        const val EXTRA_INITIALISATION_PARAMETERS = "com.adyen.ipp.ui.INITIALISATION_PARAMETERS"
        const val EXTRA_UI_PARAMETERS = "com.adyen.ipp.ui.UI_PARAMETERS"
        const val EXTRA_TIMEOUT_MILLIS = "com.adyen.ipp.ui.TIMEOUT_MILLIS"
        const val EXTRA_PAYMENT_RESULT = "com.adyen.ipp.ui.PAYMENT_RESULT"
    }
}
