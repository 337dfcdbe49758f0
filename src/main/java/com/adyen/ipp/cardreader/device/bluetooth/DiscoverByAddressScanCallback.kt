/*
 * Filters an LE scan down to one address: each matching result that converts to discovery data is
 * passed on as a success, and any scan failure as GenericScanError.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.adyen.ipp.cardreader.device.toDiscoveredInfoData

/**
 * Reports the reader with [address] each time the scan sees it.
 */
internal class DiscoverByAddressScanCallback(
    private val address: String,
    private val callback: (Result<Any?>) -> Unit,
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        if (result.device.address == address) {
            // Results that fail to convert are dropped without a report.
            result.toDiscoveredInfoData()?.let { callback(Result.success(it)) }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        callback(Result.failure(BluetoothDiscoveryError.GenericScanError()))
    }
}
