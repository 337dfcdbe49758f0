/*
 * Turns each MirivoCardReaderState it receives into a ConnectorState and emits it into the
 * connector's mutableConnectionState. Connecting and Disconnected map one to one. Connected is
 * unpacked: the reader's transport interface becomes a CardReaderConnection, and the flat reader
 * info is regrouped into firmware, battery and charging-state parts of CardReaderInfoData. The
 * collector reads the connector's logger, tag and mutable state directly, so that state is shared
 * with the connector. States are forwarded in the order they arrive, because each emit is awaited
 * before the call returns.
 */
package com.adyen.ipp.cardreader.device.connector

import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.CardReaderBatteryInfoData
import com.adyen.ipp.cardreader.device.CardReaderChargingStateData
import com.adyen.ipp.cardreader.device.CardReaderFirmwareInfoData
import com.adyen.ipp.cardreader.device.CardReaderInfoData
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState
import com.adyen.ipp.cardreader.device.mirivo.MirivoBluetoothInterface
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader.MirivoCardReaderState
import com.adyen.ipp.cardreader.device.mirivo.MirivoDockInterface
import com.adyen.ipp.cardreader.device.mirivo.MirivoUsbInterface
import com.adyen.ipp.cardreader.device.toDeviceConnectionType
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Mirivo reader's connection state onto the connector's state.
 */
internal class MirivoStateCollector(private val connector: BaseCardReaderConnector<*>) : FlowCollector<MirivoCardReaderState> {

    /**
     * Called once for each value of the collected flow; each call logs the value and then emits
     * exactly one ConnectorState.
     */
    override suspend fun emit(state: MirivoCardReaderState) {
        // The message includes the whole state, so a Connected state prints its info through the
        // data class toString.
        connector.logger.d(connector.tag, "collectDeviceInfo getConnectionState $state")

        // Each of the three state kinds leads to exactly one emission, so the connector never
        // misses a transition that the reader reports.
        when (state) {
            // Connecting is a data object, so it is matched by equality rather than with `is`.
            MirivoCardReaderState.Connecting -> {
                connector.mutableConnectionState.emit(ConnectorState.Connecting)
            }

            is MirivoCardReaderState.Connected -> {
                // The connection is worked out first because it is used twice: once as the
                // connection field and once as the source of deviceConnectionType.
                connector.mutableConnectionState.emit(
                    ConnectorState.Connected(state.info.let { info ->
                        val connection = info.deviceInterface.let {
                            // This `when` has no else, so it compiles only while these three types
                            // cover every MirivoConnectionInterface; a new transport needs a
                            // branch here.
                            when (it) {
                                is MirivoBluetoothInterface -> CardReaderConnection.BluetoothConnection(it.device)
                                is MirivoUsbInterface -> CardReaderConnection.UsbConnection(it.usbDevice)
                                is MirivoDockInterface -> CardReaderConnection.DockConnection(DockPinPadId(it.dockPinPadSource.id))
                            }
                        }
                        // batteryPercentage is written twice, once into batteryInfo and once into
                        // NotCharging when the reader is not charging, so both places show the
                        // same level.
                        CardReaderInfoData(
                            id = info.deviceId.id,
                            type = info.type,
                            connection = connection,
                            displayName = info.displayName,
                            model = info.model,
                            serialNumber = info.serialNumber,
                            firmwareInfo = CardReaderFirmwareInfoData(
                                applicationVersion = info.applicationVersion,
                                bluetoothVersion = info.bluetoothVersion,
                                firmwareName = info.firmwareName,
                                firmwareVersion = info.firmwareVersion
                            ),
                            batteryInfo = CardReaderBatteryInfoData(
                                percentage = info.batteryPercentage,
                                isCharging = info.isCharging
                            ),
                            chargingState = if (info.isCharging) {
                                // While charging, this state carries no level; batteryInfo keeps it,
                                // e.g. 80% and charging gives percentage 80 and Charging.
                                CardReaderChargingStateData.Charging
                            } else {
                                // When not charging, this state also carries the level; e.g. 80%
                                // gives percentage 80 and NotCharging(80).
                                CardReaderChargingStateData.NotCharging(info.batteryPercentage)
                            },
                            isDevelopmentUnit = info.isDevelopmentUnit,
                            keyInfo = info.keyInfo,
                            deviceConnectionType = connection.toDeviceConnectionType()
                        )
                    })
                )
            }

            is MirivoCardReaderState.Disconnected -> {
                // Disconnected carries no data, and no reader info from an earlier Connected state
                // is passed on.
                connector.mutableConnectionState.emit(ConnectorState.Disconnected)
            }
        }
    }
}
