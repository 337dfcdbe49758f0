/*
 * Turns the binder's callback-based connectToDock into a suspending call that resumes through the
 * callback built from the continuation, while the caller's coroutine stays cancellable.
 */
package com.adyen.ipp.cardreader

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.toCallback
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun DeviceManagerBinder.connect(accessory: UsbAccessory): Unit = suspendCancellableCoroutine { continuation ->
    connectToDock(
        accessory,
        continuation.toCallback(),
    )
}
