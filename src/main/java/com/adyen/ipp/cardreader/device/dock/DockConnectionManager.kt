/*
 * Declares how a dock connection is driven: callers open a USB accessory with a pin pad listener,
 * observe the dock state flow, and call checkConnection to refresh that state.
 */
package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.dock.DockState
import kotlinx.coroutines.flow.StateFlow

internal interface DockConnectionManager {

    val state: StateFlow<DockState>
    val pinPadSource: DockPinPadSource?

    val device: DockDevice?
    val lastConnectedDockInfo: LastConnectedDockInfo?

    fun openAccessory(
        usbAccessory: UsbAccessory,
        pinPadAttachmentListener: PinPadAttachmentListener
    )

    suspend fun checkConnection()
}
