/*
 * Declares how a MirivoCardReaderImpl is created for each of the three transports, Bluetooth, USB
 * and dock. Each variant takes a sequenceIdCounter, and the dock variant needs no Context.
 */
package com.adyen.ipp.cardreader.device.mirivo

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.device.dock.DockPinPadSource

internal interface MirivoCardReaderFactory {
    fun createBluetoothReader(
        sequenceIdCounter: Int,
        bluetoothDevice: BluetoothDevice,
        context: Context
    ): MirivoCardReaderImpl

    fun createUsbReader(
        sequenceIdCounter: Int,
        usbDevice: UsbDevice,
        context: Context
    ): MirivoCardReaderImpl

    fun createDockReader(
        sequenceIdCounter: Int,
        dockPinPadSource: DockPinPadSource
    ): MirivoCardReaderImpl

}
