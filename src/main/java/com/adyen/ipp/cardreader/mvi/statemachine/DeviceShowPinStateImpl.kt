/*
 * Shows the device PIN screen when the state runs: onState launches a coroutine that fetches the
 * UI handler from the PIN preparation and passes it a device PIN UI config built by the factory.
 */
package com.adyen.ipp.cardreader.mvi.statemachine

import com.adyen.ipp.cardreader.scrp.pinencryption.CardReaderPinPreparation
import com.adyen.ipp.cardreader.utils.PinUiConfigFactory
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.machine.AdyenEvent
import com.adyen.ipp.core.machine.DefaultAdyenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DeviceShowPinStateImpl(
    private val preparation: CardReaderPinPreparation,
    private val pinUiConfigFactory: PinUiConfigFactory,
    private val logger: Logger
) : DefaultAdyenState<AdyenEvent>("Device.Parent.Transaction.ShowPin"), CardReaderState.DeviceShowPinState {

    /**
     * The event argument is not inspected; the returned Job lets the caller follow or cancel the
     * work, and any throwable that reaches the handler is written to the logger.
     */
    override fun onState(scope: CoroutineScope, event: AdyenEvent): Job =
        scope.launch(CoroutineExceptionHandler { _, throwable -> logger.e(throwable) }) {
            // When getUiHandler returns null nothing is shown and the factory is never called,
            // because a safe call evaluates its argument only for a non-null receiver.
            preparation.getUiHandler()?.showPinUi(pinUiConfigFactory.createDevicePinUiConfig())
        }
}
