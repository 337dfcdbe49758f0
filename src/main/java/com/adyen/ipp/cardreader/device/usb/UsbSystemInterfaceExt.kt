package com.adyen.ipp.cardreader.device.usb

import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.device.dock.toDockType

/** The first connected USB device that is a reader, if any. */
internal fun UsbSystemInterface.getAttachedMirivoReader(): UsbDevice? = connectedDevices.firstOrNull { it.isMirivoDevice }

/** The attached accessories that are docks. */
internal fun UsbSystemInterface.getAttachedMirivoAccessories(): List<UsbAccessory> =
    getAccessories().filter { it.toDockType() != null }
