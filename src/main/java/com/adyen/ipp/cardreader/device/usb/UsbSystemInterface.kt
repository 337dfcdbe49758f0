/*
 * Puts the USB calls this code needs behind one interface: listing accessories and connected
 * devices, requesting and checking permission for either, and opening an accessory as a file
 * descriptor.
 */
package com.adyen.ipp.cardreader.device.usb

import android.content.Context
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.os.ParcelFileDescriptor

interface UsbSystemInterface {
    fun getAccessories(): List<UsbAccessory>

    fun requestAccessoryPermission(usbAccessory: UsbAccessory, context: Context)

    fun requestDevicePermission(usbDevice: UsbDevice, context: Context)

    fun hasAccessoryPermission(usbAccessory: UsbAccessory): Boolean

    fun hasDevicePermission(usbDevice: UsbDevice): Boolean

    fun openAccessory(usbAccessory: UsbAccessory): ParcelFileDescriptor?

    val connectedDevices: List<UsbDevice>

    companion object
}
