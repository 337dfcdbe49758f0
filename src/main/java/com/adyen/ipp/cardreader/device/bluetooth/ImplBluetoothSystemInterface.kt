/*
 * Puts Android's BluetoothManager behind BluetoothSystemInterface for starting and stopping LE
 * scans, checking whether Bluetooth is on, and listing bonded devices. Every call reads the
 * adapter from the manager at call time rather than holding it.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e

class ImplBluetoothSystemInterface(
    packageManager: PackageManager,
    private val bluetoothManager: BluetoothManager,
    private val logger: Logger,
) : BluetoothSystemInterface {
    /**
     * The scanner is read from the adapter on each access, as it is unavailable while Bluetooth is
     * off. Every scan start and stop goes through the adapter's current instance.
     */
    private val leScanner get() = bluetoothManager.adapter.bluetoothLeScanner

    /**
     * Lint checks for deprecation and missing permission are suppressed, so the caller must hold
     * the scan permission. The stop only takes effect for a callback that was passed to startScan.
     */
    @Suppress("DEPRECATION", "MissingPermission")
    override fun stopLeScan(leScanCallback: ScanCallback) {
        leScanner.stopScan(leScanCallback)
    }

    @Suppress("DEPRECATION", "MissingPermission")
    override fun startScan(
        filters: List<ScanFilter>,
        settings: ScanSettings,
        callback: ScanCallback,
    ) {
        leScanner.startScan(filters, settings, callback)
    }

    /**
     * Reads the adapter at call time, so the result follows the current Bluetooth state.
     */
    override fun isBluetoothEnabled(): Boolean = bluetoothManager.adapter.isEnabled

    override fun getBondedDevices2(): Set<BluetoothDevice> {
        return try {
            bluetoothManager.adapter.bondedDevices!!
        } catch (e: SecurityException) {
            logger.e(TAG, "Bluetooth permissions are not granted.", e)
            emptySet()
        }
    }

    private companion object {
        const val TAG = "ImplBluetoothSystemInterface"
    }
}
