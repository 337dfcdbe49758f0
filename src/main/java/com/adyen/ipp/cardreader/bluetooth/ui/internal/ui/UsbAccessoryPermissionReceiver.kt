/*
 * Broadcast receiver for USB accessory permission results, tied to a PermissionsHandlerImpl. It
 * pulls the accessory from the intent and checks the granted flag. On a grant, it hands the
 * accessory to the handler on the handler's coroutine scope and IO dispatcher. A denial is only
 * logged.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import androidx.core.content.IntentCompat
import com.adyen.ipp.core.logging.api.d
import kotlinx.coroutines.launch

/**
 * Same tag string as the handler, so this receiver's log lines group with the handler's own.
 */
private const val TAG = "PermissionsHandlerImpl"

internal class UsbAccessoryPermissionReceiver(
    private val permissionsHandler: PermissionsHandlerImpl,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        permissionsHandler.logger.d(TAG, "usbPermissionReceiver onReceive called.")
        // Locks on this receiver instance, so calls into this method on the same receiver do not
        // overlap.
        synchronized(this) {
            val usbAccessory =
                IntentCompat.getParcelableExtra(
                    intent,
                    UsbManager.EXTRA_ACCESSORY,
                    UsbAccessory::class.java,
                )
            // If the intent carries no accessory, nothing is logged beyond the entry line and
            // nothing is launched.
            usbAccessory?.also { accessory ->
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    permissionsHandler.logger.d(
                        TAG,
                        "permission GRANTED for usbAccessory $accessory",
                    )
                    // onReceive runs on the main thread and should return quickly, so the grant
                    // handling is moved to the IO dispatcher and is not awaited.
                    permissionsHandler.coroutineScope.launch(permissionsHandler.dispatcherProvider.ioDispatcher) {
                        permissionsHandler.onUsbAccessoryPermissionGranted(accessory)
                    }
                } else {
                    permissionsHandler.logger.d(
                        TAG,
                        "Permission denied for usbAccessory $accessory.",
                    )
                }
            }
        }
    }
}
