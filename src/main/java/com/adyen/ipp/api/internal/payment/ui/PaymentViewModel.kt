/*
 * Backs the payment screens by keeping the setup parameters, the merchant UI parameters and a UI
 * scale factor in SavedStateHandle, so they outlive the view model's process being recreated.
 * loadInitialData stores all three and must run before getInitialisationParameters, which
 * otherwise throws. Navigation state is pushed in through handleNavigationEvent and read back as a
 * StateFlow. PIN entry is guarded by a saved in-progress flag: onShowPinNavigation sets it and
 * asks ShowPinHelper for the PIN screen, and the collector started in init clears it when a result
 * arrives and passes the result on through pinResult.
 */
package com.adyen.ipp.api.internal.payment.ui

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.mvi.NavigationState
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

internal class PaymentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val kioskModeManager: KioskModeManager,
    private val getKioskModeScaleFactorUseCase: GetKioskModeScaleFactorUseCase,
    private val traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper,
    private val showPinHelper: ShowPinHelper,
    private val logger: Logger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    viewModelScope: CoroutineScope = DefaultViewModelCoroutineScope(coroutineDispatcherProvider)
) : ViewModel(viewModelScope) {

    /**
     * A replay of 1 hands the latest PIN result to a collector that subscribes only after it was
     * emitted.
     */
    private val mPinResult = MutableSharedFlow<PinResultWrapper>(1)

    init {
        // This collection lasts as long as viewModelScope, so every result from showPinHelper
        // passes through handlePinResult.
        viewModelScope.launch {
            showPinHelper.pinResult.collect { handlePinResult(it) }
        }
    }

    /**
     * Because paymentInterface is marked RawValue, Parcelize writes it with the generic Parcel
     * value path, so its runtime type must be one that Parcel can write.
     */
    @Parcelize
    data class InitialisationParameters(
        val paymentInterface: @RawValue PaymentInterface<*>,
        val transactionRequest: TransactionRequest,
    ) : Parcelable

    private val mutableNavigationState = MutableStateFlow<NavigationState>(NavigationState.None)
    val navigationState: StateFlow<NavigationState> = mutableNavigationState.asStateFlow()
    val pinResult = mPinResult.asSharedFlow()

    fun getInitialisationParameters(): InitialisationParameters {
        // Throws when loadInitialData has not yet stored parameters under this key.
        return savedStateHandle.get<InitialisationParameters>(SETUP_OBJECT_KEY) ?: throw InitialisationParametersMissingException()
    }

    fun getUiParameters(): MerchantUiParameters {
        // Without stored parameters, the defaults from MerchantUiParameters.create() are used.
        return savedStateHandle.get<MerchantUiParameters>(UI_OBJECT_KEY) ?: MerchantUiParameters.create()
    }

    fun getUiScaleFactor(): Float {
        // Stays at 1.0f, meaning unscaled, until loadInitialData stores a factor.
        return savedStateHandle.get<Float>(UI_SCALE_FACTOR_KEY) ?: 1.0f
    }

    fun handleNavigationEvent(navigationState: NavigationState) {
        mutableNavigationState.value = navigationState
    }

    /**
     * Sets initialisation parameters to the view model.
     * Parameters will be available as long as ViewModel is.
     */
    fun loadInitialData(initialisationParameters: InitialisationParameters, uiParameters: MerchantUiParameters) {
        traceParentPspReferenceRepositoryHelper.reset()
        logger.methodCall(LOG_TAG, "loadInitialData")
        savedStateHandle.set(SETUP_OBJECT_KEY, initialisationParameters)
        savedStateHandle.set(UI_OBJECT_KEY, uiParameters)
        val kioskModeUiParameters = uiParameters.kioskModeUiParameters
        // The launch does not block this method, so the kiosk check below may run before this
        // update has finished.
        viewModelScope.launch {
            kioskModeManager.updateKioskMode(kioskModeUiParameters)
        }

        // When kiosk mode is on, the use case supplies the factor; otherwise the UI keeps 1.0f.
        val isKioskModeNonSuspend = kioskModeManager.isKioskModeEnabledNonSuspend(kioskModeUiParameters.applyToAllTablets)
        val scaleFactor =
            if (isKioskModeNonSuspend) {
                getKioskModeScaleFactorUseCase()
            } else {
                1.0f
            }

        savedStateHandle.set(UI_SCALE_FACTOR_KEY, scaleFactor)
    }

    /**
     * Shows the PIN screen unless a PIN entry is already in progress.
     */
    fun onShowPinNavigation(navState: NavigationState.ShowPinNavigationState) {
        // A missing flag reads as null, which is not true, so the first call shows the PIN;
        // further calls are ignored until a result clears the flag.
        if (savedStateHandle.get<Boolean>(IS_PIN_IN_PROGRESS_KEY) != true) {
            savedStateHandle[IS_PIN_IN_PROGRESS_KEY] = true
            showPinHelper.showPin(navState.pinUiConfig)
        }
    }

    private fun handlePinResult(pinResultWrapper: PinResultWrapper) {
        // The flag is cleared before the result is emitted, so a later onShowPinNavigation can
        // show the PIN again.
        savedStateHandle[IS_PIN_IN_PROGRESS_KEY] = false
        viewModelScope.launch {
            // The emit is launched in a coroutine because emit suspends and handlePinResult does
            // not.
            mPinResult.emit(pinResultWrapper)
        }
    }

    companion object {
        private const val LOG_TAG = "PaymentViewModel"
        /**
         * These are the SavedStateHandle keys; renaming one loses any value saved under its old
         * name.
         */
        private const val SETUP_OBJECT_KEY = "SETUP_OBJECT"
        private const val UI_OBJECT_KEY = "UI_OBJECT"
        private const val UI_SCALE_FACTOR_KEY = "UI_SCALE_FACTOR"
        private const val IS_PIN_IN_PROGRESS_KEY = "IS_PIN_IN_PROGRESS"
    }
}
