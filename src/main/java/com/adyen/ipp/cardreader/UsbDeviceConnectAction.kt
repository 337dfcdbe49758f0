/*
 * Suspends the caller while the binder handles a USB connect request; the continuation is handed
 * over as a callback, and cancelling the caller ends the wait.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.toCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class UsbDeviceConnectAction(private val device: UsbDevice) {
    suspend operator fun invoke(binder: DeviceManagerBinder) {
        suspendCancellableCoroutine { continuation ->
            binder.connectUsbDevice(device, continuation.toCallback())
        }
    }
}
