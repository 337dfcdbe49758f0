/*
 * Implements the USB interface by forwarding each call to the platform UsbManager. Permission
 * requests go out as broadcast PendingIntents limited to the app's own package, with one action
 * for accessories and another for devices, so the user's answer arrives as a broadcast with that
 * action.
 */
package com.adyen.ipp.cardreader.device.usb

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.ParcelFileDescriptor

class UsbSystemInterfaceImpl(@JvmField val usbManager: UsbManager) : UsbSystemInterface {
    /**
     * accessoryList is null when no accessory is attached, so this returns an empty list in that
     * case.
     */
    override fun getAccessories(): List<UsbAccessory> = usbManager.accessoryList.orEmpty().toList()

    override fun requestAccessoryPermission(usbAccessory: UsbAccessory, context: Context) {
        val permissionIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            Intent("com.adyen.ipp.cardreader.dock.USB_PERMISSION").setPackage(context.packageName),
            when {
                // From Android 12 a PendingIntent must declare its mutability; it is left mutable
                // so the system can add the accessory and the grant result as extras.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                else -> 0
            },
        )
        usbManager.requestPermission(usbAccessory, permissionIntent)
    }

    override fun requestDevicePermission(usbDevice: UsbDevice, context: Context) {
        // This uses the same request code 0 as the accessory request; the different action keeps
        // the two PendingIntents distinct.
        val permissionIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            Intent("com.adyen.ipp.cardreader.nyc1.USB_PERMISSION").setPackage(context.packageName),
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                else -> 0
            },
        )
        usbManager.requestPermission(usbDevice, permissionIntent)
    }

    override fun hasAccessoryPermission(usbAccessory: UsbAccessory): Boolean = usbManager.hasPermission(usbAccessory)

    override fun hasDevicePermission(usbDevice: UsbDevice): Boolean = usbManager.hasPermission(usbDevice)

    override fun openAccessory(usbAccessory: UsbAccessory): ParcelFileDescriptor? = usbManager.openAccessory(usbAccessory)

    /**
     * Copies the values of the deviceList map, so the list is empty when nothing is attached.
     */
    override val connectedDevices: List<UsbDevice>
        get() = usbManager.deviceList.values.toList()
}
