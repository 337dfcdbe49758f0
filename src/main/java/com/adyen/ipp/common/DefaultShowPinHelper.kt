/*
 * showPin marks the operation as in progress at once, then finishes the PIN entry in a coroutine
 * of the application scope: it gets the layout, picks the payment type from the config's kind,
 * announces that a PIN is awaited and shows the screen from the factory. The outcome is published
 * twice, as the operation state and as a replayed result; onPinResultConsumed drops the replayed
 * result and sets the state to Idle.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.pin.PinResult
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent
import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreenFactory
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.robots.EventProducer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Shows the PIN screen of the config's payment interface in the application scope, so the entry
 * outlives the screen that asked for it, and publishes its progress and result.
 */
internal class DefaultShowPinHelper(
    private val pinLayoutConfigProvider: PinLayoutConfigProvider,
    private val applicationScope: CoroutineScope,
    private val eventWaitForRegistrator: EventProducer,
    private val pinScreenFactory: PinScreenFactory,
    private val logger: Logger,
) : ShowPinHelper {
    /**
     * Null until the first showPin; onPinResultConsumed sets Idle rather than null.
     */
    private val mutableOperationState = MutableStateFlow<PinOperationState?>(null)
    override val operationState: StateFlow<PinOperationState?> = mutableOperationState.asStateFlow()

    /** Keeps the last result until it is consumed, for a payment screen that collects late. */
    private val mutablePinResult = MutableSharedFlow<PinResultWrapper>(replay = 1)
    override val pinResult: Flow<PinResultWrapper> = mutablePinResult.asSharedFlow()

    override fun showPin(pinUiConfig: PinUiConfig) {
        // Set before launching, so a caller reading operationState right after showPin already
        // sees InProgress.
        mutableOperationState.value = PinOperationState.InProgress
        applicationScope.launch {
            val result = try {
                val layoutConfig = pinLayoutConfigProvider.getLayoutConfig()
                // The when has no else branch, so a new PinUiConfig kind will not compile until it
                // gets a payment type here.
                val paymentType = when (pinUiConfig) {
                    is PinUiConfig.TapToPayPinUiConfig -> PaymentType.TAP_TO_PAY
                    is PinUiConfig.CardReaderPinUiConfig -> PaymentType.CARD_READER
                }
                logger.d(TAG, "Showing the $paymentType PIN screen, layout $layoutConfig")
                eventWaitForRegistrator.sendEvent(TransactionPresentationEvent.WaitingForPin)
                val response = pinScreenFactory.create(paymentType).show(pinUiConfig, pinUiConfig.timeout.seconds)
                // A null or non-PinResult response throws here and is caught below as an Error
                // result.
                PinResultWrapper.Success(response as? PinResult ?: throw IllegalStateException("The PIN screen gave no result"))
            } catch (e: CancellationException) {
                // Cancellation of the scope is rethrown rather than published as an Error.
                throw e
            } catch (e: Exception) {
                PinResultWrapper.Error(ShowPinHelper.ShowPinHelperError(e))
            }
            // The state is set before the result is emitted, so a collector of pinResult finds the
            // matching state.
            mutableOperationState.value = when (result) {
                is PinResultWrapper.Success -> PinOperationState.Success(result.pinResult)
                is PinResultWrapper.Error -> PinOperationState.Error(result.error)
            }
            mutablePinResult.emit(result)
        }
    }

    override fun onPinResultConsumed() {
        // Clearing the replay keeps the next collector from receiving the result of an entry
        // already handled.
        mutablePinResult.resetReplayCache()
        mutableOperationState.value = PinOperationState.Idle
    }

    private companion object {
        const val TAG = "DefaultShowPinHelper"
    }
}
