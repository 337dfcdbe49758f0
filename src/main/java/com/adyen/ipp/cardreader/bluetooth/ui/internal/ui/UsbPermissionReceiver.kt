/*
 * Broadcast receiver for USB device permission results, the device counterpart of the accessory
 * receiver. It reads the UsbDevice extra. A grant starts onUsbPermissionGranted in the handler's
 * coroutine scope, and a denial is only logged.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.core.content.IntentCompat
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.launch

/**
 * Matches the handler's tag so the receiver's logs appear under the same name.
 */
private const val TAG = "PermissionsHandlerImpl"

internal class UsbPermissionReceiver(private val permissionsHandler: PermissionsHandlerImpl) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        permissionsHandler.logger.d(TAG, "usbPermissionReceiver onReceive called.")
        // The lock is this receiver object, so it serializes calls into this instance only.
        synchronized(this) {
            val usbDevice =
                IntentCompat.getParcelableExtra(intent, UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
            // An intent with no device extra is ignored after the entry log. An absent granted
            // flag counts as denied.
            usbDevice?.also { device ->
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    permissionsHandler.logger.d(
                        TAG,
                        "permission GRANTED for device $device",
                    )
                    // Runs off the main thread, and the receiver returns without waiting for the
                    // handler to finish.
                    permissionsHandler.coroutineScope.launch(permissionsHandler.dispatcherProvider.ioDispatcher) {
                        permissionsHandler.onUsbPermissionGranted(device)
                    }
                } else {
                    permissionsHandler.logger.d(
                        TAG,
                        "Permission denied for device $device.",
                    )
                }
            }
        }
    }
}
