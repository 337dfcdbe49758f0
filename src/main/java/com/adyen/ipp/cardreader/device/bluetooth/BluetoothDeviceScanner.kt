/*
 * Declares Bluetooth discovery as flows of Result: by address, by loader-mode name, of all
 * readers, or of one reader's loader-mode advertisement, plus stopScan to end a discovery.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.device.CardReaderDiscoveredInfoData
import kotlinx.coroutines.flow.Flow

internal interface BluetoothDeviceScanner {
    fun scanDevice(address: String): Flow<Result<CardReaderDiscoveredInfoData>>
    fun scanByName(loaderModeName: String): Flow<Result<CardReaderDiscoveredInfoData>>
    fun stopScan()
    fun scanAll(): Flow<Result<Collection<CardReaderDiscoveredInfoData>>>
    fun scanNearbyDevice(deviceId: DeviceId): Flow<Result<GoodixDevice>>

    companion object {}
}
