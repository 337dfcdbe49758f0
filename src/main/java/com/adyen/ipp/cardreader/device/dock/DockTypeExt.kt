package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.dock.DockType

/**
 * The dock type an accessory announces as its model (Dock or DockPrinter); null for any other
 * accessory.
 */
internal fun UsbAccessory.toDockType(): DockType? =
    DockType.entries.firstOrNull { it.name.equals(model, ignoreCase = true) }
