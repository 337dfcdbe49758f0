/*
 * Converts each connector state into the matching DeviceConnectionManagerState and emits it on the
 * manager's mutableState, logging every transition at debug level. connectAttempt installs it as
 * the collector of the active connector's state flow in the application scope. It keeps mapping
 * until that job is cancelled by a newer attempt, a failure or cancellation.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectorStateMapper(private val manager: CardReaderConnectionManagerImpl) :
    FlowCollector<ConnectorState> {

    override suspend fun emit(value: ConnectorState) {
        when (value) {

            ConnectorState.Disconnected -> {
                manager.logger.d("CardReaderConnectionManagerImpl", "ConnectorState.Disconnected")
                manager.mutableState.emit(
                    DeviceConnectionManagerState.Disconnected
                )
            }

            ConnectorState.Connecting -> {
                manager.logger.d("CardReaderConnectionManagerImpl", "ConnectorState.Connecting")
                manager.mutableState.emit(
                    DeviceConnectionManagerState.Connecting
                )
            }

            is ConnectorState.Connected -> {
                manager.logger.d("CardReaderConnectionManagerImpl", "ConnectorState.Connected")
                // Only Connected carries data; its cardReaderInfo is passed through so subscribers
                // learn which reader is connected.
                manager.mutableState.emit(
                    DeviceConnectionManagerState.Connected(value.cardReaderInfo)
                )
            }

            ConnectorState.Disconnecting -> {
                manager.logger.d("CardReaderConnectionManagerImpl", "ConnectorState.Disconnecting")
                manager.mutableState.emit(
                    DeviceConnectionManagerState.Disconnecting
                )
            }
        }
    }
}
