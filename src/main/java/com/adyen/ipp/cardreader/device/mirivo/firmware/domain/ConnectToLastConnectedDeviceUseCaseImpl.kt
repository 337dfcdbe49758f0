/*
 * Reconnects to the reader whose id the connection manager holds, choosing the path by its
 * connection type. For Bluetooth, the first scan result that is either a failure or a device
 * accepted by the caller's predicate goes to FirmwareRebootReconnectLambda. Any other type runs
 * ConnectToLastConnectedLambda under a 30 second timeout. When nothing arrives, both paths return
 * a failed Result rather than null.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.FirmwareRebootReconnectLambda
import com.adyen.ipp.cardreader.ConnectToLastConnectedLambda
import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScanner
import com.adyen.ipp.cardreader.domain.ResolveCardReaderUseCase
import com.adyen.ipp.cardreader.logging.ParameterizedConnectionLifecycleLogger
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take

/**
 * Implementation of [ConnectToLastConnectedDeviceUseCase] that reads the id of the last
 * connected device and reconnects to it: Bluetooth devices are scanned for again, any other
 * device goes through a reconnection attempt limited in time.
 */
internal class ConnectToLastConnectedDeviceUseCaseImpl(
    val cardReaderConnectionManager: CardReaderConnectionManager,
    val bluetoothDeviceScanner: BluetoothDeviceScanner,
    val resolveCardReaderUseCase: ResolveCardReaderUseCase,
    val connectionLifecycleLogger: ParameterizedConnectionLifecycleLogger,
    val logger: Logger,
) : ConnectToLastConnectedDeviceUseCase {

    override suspend operator fun invoke(
        filterPredicate: (CardReaderDiscoveredInfo) -> Boolean
    ): Result<CardReaderInfo> {
        logger.methodCall("ConnectToLastConnectedDeviceUseCase", "invoke")
        // The id is read once per call, so a change to readerState during the attempt is not
        // picked up.
        val lastDeviceId = cardReaderConnectionManager.readerState.value

        // Only Bluetooth is handled separately; every other connection type goes to the timed
        // branch, where a timeout yields the USB failure message.
        return when (lastDeviceId.deviceConnectionType) {
            DeviceConnectionType.Bluetooth -> {
                // Failures pass the filter so that a scan error reaches the reconnect lambda
                // instead of being dropped. take(1) stops collecting after the first passing
                // result. If the scan completes with none, firstOrNull gives null and the call
                // returns "Connection failed".
                bluetoothDeviceScanner.scanDevice(lastDeviceId.id)
                    .filter { result ->
                        // Failures are passed on, found devices only when they match the predicate
                        result.isFailure || result.getOrNull()?.let { filterPredicate(it) } == true
                    }
                    .take(1)
                    .mapLatest(FirmwareRebootReconnectLambda(this, lastDeviceId))
                    .firstOrNull() ?: Result.failure(
                    Exception("Connection failed")
                )
            }

            else -> {
                // 30s
                withTimeoutOrNull(30_000) { ConnectToLastConnectedLambda(this@ConnectToLastConnectedDeviceUseCaseImpl)() }
                    ?: Result.failure(
                        IllegalStateException("Cannot reconnect to a USB device")
                    )
            }
        }
    }

    companion object
}
