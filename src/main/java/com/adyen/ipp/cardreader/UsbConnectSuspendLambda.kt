/*
 * A suspend wrapper that connects the given DeviceManager to the USB device captured at
 * construction.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.api.device.DeviceManager

class UsbConnectSuspendLambda(
    usbDevice: UsbDevice
) {
    private val device = usbDevice
    suspend fun connect(manager: DeviceManager) {
        manager.connect(device)
    }
}
