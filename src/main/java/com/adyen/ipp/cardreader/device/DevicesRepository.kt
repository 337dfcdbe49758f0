package com.adyen.ipp.cardreader.device

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.api.device.DeviceConnectionType

/**
 * The readers this device can reach, and the saved address of the last Bluetooth reader.
 */
internal interface DevicesRepository {
    suspend fun saveDeviceAddress(address: String)

    suspend fun getSavedBluetoothDevice(): BluetoothDevice?

    fun getAllDevices(): List<CardReaderData>

    /** A null type lists every kind. */
    fun getDevicesByType(type: DeviceConnectionType?): List<CardReaderData>
}
