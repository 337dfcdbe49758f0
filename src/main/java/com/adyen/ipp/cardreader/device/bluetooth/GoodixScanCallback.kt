/*
 * Watches an LE scan for devices whose advertised name equals deviceName and passes each as a
 * success holding discovery data for an NYC_1 reader on a Bluetooth connection; a scan failure is
 * logged through the scanner's logger and passed on as GenericScanError. The ChannelResult the
 * callback returns is not read.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderType
import com.adyen.ipp.cardreader.device.CardReaderDiscoveredInfoData
import com.adyen.ipp.core.logging.api.e
import kotlinx.coroutines.channels.ChannelResult

/**
 * Reports a reader in loader (firmware update) mode, found by its advertised [deviceName].
 */
internal class GoodixScanCallback(
    private val scanner: BluetoothDeviceScannerImpl,
    private val deviceName: String,
    private val callback: (Result<Any?>) -> ChannelResult<Unit>,
) : ScanCallback() {

    @Suppress("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val device = result.device
        // Matching is by exact name, so any other device, including one with no name, is skipped;
        // the address becomes the id.
        if (device.name == deviceName) {
            // The device is reported as powered on, with the scan's RSSI as its signal strength.
            callback(
                Result.success(
                    CardReaderDiscoveredInfoData(
                        id = device.address,
                        type = CardReaderType.NYC_1,
                        connection = CardReaderConnection.BluetoothConnection(device),
                        displayName = deviceName,
                        signalStrength = result.rssi,
                        isDevicePoweredOn = true,
                        deviceConnectionType = DeviceConnectionType.Bluetooth,
                    ),
                ),
            )
        }
    }

    override fun onScanFailed(errorCode: Int) {
        scanner.logger.e("BluetoothLEDeviceScanner", "Goodix scan failed: $errorCode")
        callback(Result.failure(BluetoothDiscoveryError.GenericScanError()))
    }
}
