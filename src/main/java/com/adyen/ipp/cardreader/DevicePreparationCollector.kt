/*
 * Keeps the preparation manager's reader and state in step with each reader connection state it
 * collects. On Connected it copies the connection manager's reader and sets NotRunning, on
 * Disconnected it clears the reader and sets ErrorNotConnected, and Connecting changes nothing.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationState
import kotlinx.coroutines.flow.FlowCollector

internal class DevicePreparationCollector(
    private val devicePreparationManagerImpl: DevicePreparationManagerImpl,
) : FlowCollector<CardReaderState> {

    override suspend fun emit(cardReaderState: CardReaderState) {
        when (cardReaderState) {
            is CardReaderState.Connected -> {
                val cardReader = devicePreparationManagerImpl.connectionManager.cardReader
                // If no reader is available yet, the Connected event is ignored, and the previous
                // reader and state stay.
                if (cardReader != null) {
                    // The reader is stored before the state changes, so code reacting to
                    // NotRunning can already read it.
                    devicePreparationManagerImpl.cardReader = cardReader
                    devicePreparationManagerImpl.stateFlow.value = DevicePreparationState.NotRunning
                }
            }

            is CardReaderState.Connecting -> Unit

            CardReaderState.Disconnected -> {
                devicePreparationManagerImpl.cardReader = null
                devicePreparationManagerImpl.stateFlow.value = DevicePreparationState.ErrorNotConnected
            }
        }
    }
}
