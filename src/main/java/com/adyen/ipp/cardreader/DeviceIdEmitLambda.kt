/*
 * Suspend function that emits the USB device's id on the connection manager's mutableDeviceId when
 * called; the reader argument is ignored.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbDevice
import com.adyen.ipp.api.internal.device.toDeviceId
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

/**
 * deviceId holds the connection manager whose flow receives the id, and deviceCodes is the USB
 * device it comes from.
 */
internal class DeviceIdEmitLambda(
    private val deviceId: CardReaderConnectionManagerImpl,
    private val deviceCodes: UsbDevice,
) : suspend (MirivoCardReader) -> Unit {
    override suspend fun invoke(sensorConfig: MirivoCardReader) {
        deviceId.mutableDeviceId.emit(deviceCodes.toDeviceId())
    }
}
