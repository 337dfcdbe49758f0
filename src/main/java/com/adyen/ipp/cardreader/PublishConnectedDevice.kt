/*
 * Records a newly connected Bluetooth device by saving its address and then emitting its device
 * id.
 */
package com.adyen.ipp.cardreader

import android.bluetooth.BluetoothDevice
import com.adyen.ipp.api.internal.device.toDeviceId
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl

internal suspend inline fun CardReaderConnectionManagerImpl.publishConnectedDevice(
    device: BluetoothDevice,
) {
    devicesRepository.saveDeviceAddress(device.address)
    // The id is emitted only after the address is saved.
    mutableDeviceId.emit(device.toDeviceId())
}
