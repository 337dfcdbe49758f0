/*
 * Runs in the service for a client's USB reader connect: it connects the device through the
 * binder's device manager, then completes the callback. A throwing connect skips onComplete.
 */
package com.adyen.ipp.cardreader.device

import android.hardware.usb.UsbDevice
import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Service side of connect for a USB reader.
 */
internal class ConnectUsbDeviceLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val device: UsbDevice,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.connect(device)
        callback.onComplete()
    }
}
