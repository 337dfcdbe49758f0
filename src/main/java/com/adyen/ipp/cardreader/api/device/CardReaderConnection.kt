/*
 * Tells how a card reader is reached. Over Bluetooth or USB it holds the platform device; through
 * a dock it holds only the seated pin pad's id. Each case is a parcelable data class.
 */
package com.adyen.ipp.cardreader.api.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.os.Parcelable
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import kotlinx.parcelize.Parcelize

/**
 * The link to a card reader.
 */
public sealed class CardReaderConnection : Parcelable {
    @Parcelize
    public data class BluetoothConnection(public val bluetoothDevice: BluetoothDevice) : CardReaderConnection()

    @Parcelize
    public data class UsbConnection(public val usbDevice: UsbDevice) : CardReaderConnection()

    @Parcelize
    public data class DockConnection(public val id: DockPinPadId) : CardReaderConnection()
}
