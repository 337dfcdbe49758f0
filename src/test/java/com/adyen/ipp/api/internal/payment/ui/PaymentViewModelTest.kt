/*
 * Drives PaymentViewModel through its real initializer over a Container filled with fakes. Kiosk
 * mode follows a flag, the scale factor use case returns a fixed value, and the PIN helper records
 * every config it is asked to show and serves results from a shared flow the test emits into. One
 * test walks the view model from its empty state through two loads and three PIN navigations.
 */
package com.adyen.ipp.api.internal.payment.ui

import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.pin.PinResult
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.internal.ui.pin.PinScreenContent
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.common.PaymentViewModelInitializer
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.Provider
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The payment screen's view model, made by its factory from a container: it keeps the payment's
 * parameters and the kiosk scale factor, shows the PIN screen once per entry (again after a
 * result), and passes PIN results on.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {

    /**
     * Each config passed to showPin, in order; the assertions compare it with the expected
     * sequence.
     */
    private val shown = mutableListOf<PinUiConfig>()
    /**
     * A replay of one lets emit return without a subscriber and keeps the result for the view
     * model's pinResult, which the test reads back with first().
     */
    private val results = MutableSharedFlow<PinResultWrapper>(1)
    /**
     * Counts calls to the trace helper's reset; one load is expected to make exactly one.
     */
    private var resets = 0

    private val container = object : Container() {}.apply {
        put(KioskModeManager::class, object : KioskModeManager {
            override suspend fun updateKioskMode(kioskModeUiParameters: MerchantUiParameters.KioskModeUiParameters) {}
            override suspend fun isKioskModeEnabled() = true
            // Returns its argument, so whether kiosk mode counts as on depends only on the
            // applyToAllTablets flag passed in. The test expects scale 1.5 when the flag is true
            // and 1.0 when it is false.
            override fun isKioskModeEnabledNonSuspend(applyToAllTablets: Boolean) = applyToAllTablets
            override suspend fun getKioskPinInputAlignment() = null
        })
        put(GetKioskModeScaleFactorUseCase::class, object : GetKioskModeScaleFactorUseCase {
            // A value other than 1.0, so the assertions can tell that the kiosk factor was
            // applied.
            override fun invoke() = 1.5f
        })
        put(TraceParentPspReferenceRepositoryHelper::class, object : TraceParentPspReferenceRepositoryHelper {
            override fun reset() { resets++ }
        })
        put(Logger::class, object : Logger { override fun log(log: LogType) {} })
        put(ShowPinHelper::class, object : ShowPinHelper {
            override val operationState = MutableStateFlow<PinOperationState?>(null)
            override val pinResult = results
            override fun showPin(pinUiConfig: PinUiConfig) { shown += pinUiConfig }
            override fun onPinResultConsumed() {}
        })
        // Unconfined starts any coroutine the view model launches on these dispatchers in the
        // calling thread, so its effect is visible to the next assertion.
        put(CoroutineDispatcherProvider::class, object : CoroutineDispatcherProvider {
            override val defaultDispatcher = Dispatchers.Unconfined
            override val ioDispatcher = Dispatchers.Unconfined
        })
    }

    /**
     * Registers a provider under the name "" that returns the same instance on every request.
     */
    private fun <T : Any> Container.put(klass: kotlin.reflect.KClass<T>, value: T) =
        putProvider(klass, "", Provider { value })

    /**
     * Parameters that differ only in applyToAllTablets. The animation is taken from the defaults
     * of create(), and the parcel methods write nothing.
     */
    private fun kiosk(allTablets: Boolean) = object : MerchantUiParameters {
        override val kioskModeUiParameters = object : MerchantUiParameters.KioskModeUiParameters {
            override val applyToAllTablets = allTablets
            override val pinInputAlignment = MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.Left
            override val tapToPayAnimation = MerchantUiParameters.create().kioskModeUiParameters.tapToPayAnimation
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Each call sets up a fresh activity as the ViewModelStore owner, so each call yields a new
     * view model built by the initializer over the container.
     */
    private fun viewModel(): PaymentViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = viewModelFactory { initializer { PaymentViewModelInitializer(container)(this) } }
        return ViewModelProvider(activity, factory)[PaymentViewModel::class.java]
    }

    @Test
    fun keepsTheParametersScalesInKioskModeAndShowsThePinOncePerEntry() = runBlocking {
        val viewModel = viewModel()
        // Before any load, the scale is 1.0, the default parameters have applyToAllTablets off,
        // and getInitialisationParameters throws InitialisationParametersMissingException.
        assertEquals(1.0f, viewModel.getUiScaleFactor())
        assertEquals(false, viewModel.getUiParameters().kioskModeUiParameters.applyToAllTablets)
        val missing = runCatching { viewModel.getInitialisationParameters() }.exceptionOrNull()
        assertEquals(InitialisationParametersMissingException::class, missing!!::class)

        val parameters = PaymentViewModel.InitialisationParameters(
            object : PaymentInterface<PaymentInterfaceType> { override val type = PaymentInterfaceType.createTapToPayType() },
            TransactionRequest.create("{\"SaleToPOIRequest\":{}}").getOrThrow(),
        )
        // Loading stores the same parameters instance, applies the 1.5 kiosk factor and resets the
        // trace helper once.
        viewModel.loadInitialData(parameters, kiosk(allTablets = true))
        assertSame(parameters, viewModel.getInitialisationParameters())
        assertEquals(1.5f, viewModel.getUiScaleFactor())
        assertEquals(1, resets)
        // A reload with the flag off returns the scale to 1.0.
        viewModel.loadInitialData(parameters, kiosk(allTablets = false))
        assertEquals(1.0f, viewModel.getUiScaleFactor())

        val config = PinUiConfig.CardReaderPinUiConfig(
            PinScreenContent(DisplayAmount(Currency.getInstance("EUR"), 2, 1250), UiString.Value("PIN")), 30, false,
        )
        // Two navigations for the same entry while no result has arrived lead to a single showPin
        // call.
        viewModel.onShowPinNavigation(NavigationState.ShowPinNavigationState(config))
        viewModel.onShowPinNavigation(NavigationState.ShowPinNavigationState(config))
        assertEquals(listOf<PinUiConfig>(config), shown)

        val result = PinResultWrapper.Success(PinResult(0, byteArrayOf(1, 2)))
        // Emitting a result and reading it through the view model ends that entry, so the next
        // navigation shows the PIN again.
        results.emit(result)
        assertEquals(result, viewModel.pinResult.first())
        viewModel.onShowPinNavigation(NavigationState.ShowPinNavigationState(config))
        assertEquals(listOf<PinUiConfig>(config, config), shown)
    }
}
