package com.adyen.ipp.cardreader.device.bluetooth

/**
 * The phone's Bluetooth as the card reader code uses it: permissions, the adapter and LE scans.
 */
internal interface Bluetooth : BluetoothPermissionManager, BluetoothSystemInterface, BluetoothDeviceScanner
