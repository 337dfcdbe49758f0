package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * A reader's Goodix Bluetooth chip found in its loader (DFU) mode, with the bank it runs from.
 */
internal class GoodixDevice(
    val bluetoothDevice: BluetoothDevice,
    val bank: GoodixBluetoothFirmwareBank,
)
