package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import androidx.core.content.ContextCompat
import com.adyen.ipp.api.internal.utils.PermissionsHandler
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.DockManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Finishes a USB connection the user had to allow first: while listening, its receivers take the
 * grant broadcasts of the permission requests UsbSystemInterfaceImpl sends (reader and dock), and a
 * granted reader or dock is connected.
 */
internal class PermissionsHandlerImpl(
    private val context: Context,
    val cardReaderManager: CardReaderManager,
    internal val dockManager: DockManager,
    val coroutineScope: CoroutineScope,
    val dispatcherProvider: CoroutineDispatcherProvider,
    val logger: Logger,
) : PermissionsHandler {

    private val usbPermissionReceiver = UsbPermissionReceiver(this)
    private val usbAccessoryPermissionReceiver = UsbAccessoryPermissionReceiver(this)

    override fun startListening() {
        // The grants arrive through this app's own PendingIntents, so the receivers need not be
        // exported.
        ContextCompat.registerReceiver(
            context, usbPermissionReceiver, IntentFilter(ACTION_READER_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        ContextCompat.registerReceiver(
            context, usbAccessoryPermissionReceiver, IntentFilter(ACTION_DOCK_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun stopListening() {
        context.unregisterReceiver(usbPermissionReceiver)
        context.unregisterReceiver(usbAccessoryPermissionReceiver)
    }

    suspend fun onUsbPermissionGranted(device: UsbDevice) = cardReaderManager.connect(device)

    suspend fun onUsbAccessoryPermissionGranted(accessory: UsbAccessory) = dockManager.connectToDock(accessory)

    private companion object {
        /** The actions UsbSystemInterfaceImpl's permission requests are answered with. */
        const val ACTION_READER_PERMISSION = "com.adyen.ipp.cardreader.nyc1.USB_PERMISSION"
        const val ACTION_DOCK_PERMISSION = "com.adyen.ipp.cardreader.dock.USB_PERMISSION"
    }
}
