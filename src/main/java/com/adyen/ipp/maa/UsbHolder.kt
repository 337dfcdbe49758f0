package com.adyen.ipp.maa

import android.hardware.usb.UsbManager

/** Provides access to platform scan infrastructure. */
class UsbHolder(@JvmField val usbManager: UsbManager)
