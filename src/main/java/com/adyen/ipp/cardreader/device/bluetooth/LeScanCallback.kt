/*
 * Handles one full LE scan for BluetoothDeviceScannerImpl. It records each new reader in the
 * scanner's shared map and sends results or errors through the given send function.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.adyen.ipp.cardreader.ChannelTrySendFunction
import com.adyen.ipp.cardreader.device.toDiscoveredInfoData
import com.adyen.ipp.core.logging.api.v

internal class LeScanCallback(
    val scanner: BluetoothDeviceScannerImpl,
    val callback: ChannelTrySendFunction,
) : ScanCallback() {

    /**
     * SCAN_FAILED_SCANNING_TOO_FREQUENTLY gets its own error and any other code becomes
     * GenericScanError; the error is only sent, and the scan is not stopped here.
     */
    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        val error: BluetoothDiscoveryError =
            if (errorCode == SCAN_FAILED_SCANNING_TOO_FREQUENTLY) {
                BluetoothDiscoveryError.ScanningTooFrequentlyError()
            } else {
                BluetoothDiscoveryError.GenericScanError()
            }
        callback(Result.failure(error))
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)

        // Addresses already in the map are skipped. A result whose toDiscoveredInfoData is null is
        // not stored, so a later advertisement from it is tried again.
        if (!scanner.discoveredDevices.containsKey(result.device.address)) {
            try {
                scanner.logger.v("BluetoothLEDeviceScanner", "New BLE item found ${result.device.name} - ${result.rssi}")
                val info = result.toDiscoveredInfoData()
                if (info != null) {
                    scanner.discoveredDevices[result.device.address] = info
                    // The whole sorted list is sent each time: the third new reader produces a
                    // list of three.
                    callback(Result.success(scanner.discoveredDevices.values.sortedWith(ScanResultComparator())))
                }
            } catch (e: SecurityException) {
                // A SecurityException raised while reading the result is sent as a failure instead
                // of escaping the callback.
                callback(Result.failure(e))
            }
        }
    }
}
