/*
 * True only when the device class is communications and the manufacturer name, product id and one
 * of two vendor ids all match.
 */
package com.adyen.ipp.cardreader.device.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice

val UsbDevice.isMirivoDevice: Boolean
    get() = (
        deviceClass == UsbConstants.USB_CLASS_COMM &&
            manufacturerName == "MIRIVO" &&
            productId == 256 &&
            (vendorId == 65520 || vendorId == 14365)
        )
