/*
 * Remembers the accessory and listener passed to the latest openAccessory call.
 */
package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory

internal data class LastConnectedDockInfo(
    val usbAccessory: UsbAccessory,
    val pinPadAttachmentListener: PinPadAttachmentListener,
)
