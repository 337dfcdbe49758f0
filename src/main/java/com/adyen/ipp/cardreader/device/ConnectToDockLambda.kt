/*
 * Runs in the service for a client's dock connect: it connects the USB accessory through the
 * binder's device manager, then completes the callback. A throwing connect skips onComplete.
 */
package com.adyen.ipp.cardreader.device

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.ipc.CoroutineCallback

/**
 * Service side of connectToDock.
 */
internal class ConnectToDockLambda(
    private val binder: DeviceManagerService.DeviceManagerBinderImpl,
    private val device: UsbAccessory,
    private val callback: CoroutineCallback,
) {
    suspend operator fun invoke() {
        binder.deviceManager.connectToDock(device)
        callback.onComplete()
    }
}
