/*
 * Implements Bluetooth by forwarding every member of the three interfaces to the matching
 * constructor argument.
 */
package com.adyen.ipp.cardreader.device.bluetooth

internal class BluetoothImpl(
    val bluetoothPermissionManager: BluetoothPermissionManager,
    val bluetoothSystemInterface: BluetoothSystemInterface,
    val bluetoothDeviceScanner: BluetoothDeviceScanner
) : Bluetooth, BluetoothPermissionManager by bluetoothPermissionManager,
    BluetoothSystemInterface by bluetoothSystemInterface,
    BluetoothDeviceScanner by bluetoothDeviceScanner
