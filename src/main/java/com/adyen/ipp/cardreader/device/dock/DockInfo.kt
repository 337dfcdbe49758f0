/*
 * Groups a dock's type, the id given to its pin pad source, and its USB accessory.
 */
package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.dock.DockType

internal data class DockInfo(
    val dockType: DockType,
    val dockId: String,
    val usbAccessory: UsbAccessory,
)
