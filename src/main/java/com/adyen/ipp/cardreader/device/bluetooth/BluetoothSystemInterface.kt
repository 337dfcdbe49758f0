/*
 * Wraps the platform Bluetooth calls that scanning uses: starting and stopping an LE scan with a
 * ScanCallback, the adapter's enabled state, and the bonded devices.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

interface BluetoothSystemInterface {
    fun stopLeScan(leScanCallback: ScanCallback)
    fun startScan(filters: List<ScanFilter>, settings: ScanSettings, callback: ScanCallback)
    fun isBluetoothEnabled(): Boolean
    fun getBondedDevices2(): Set<BluetoothDevice>
}
