/*
 * Reports whether the app holds each permission that discovery checks.
 */
package com.adyen.ipp.cardreader.device.bluetooth

interface BluetoothPermissionManager {
    fun hasBluetoothPermission(): Boolean
    fun hasLocationPermission(): Boolean
    fun hasScanNearbyDevicesPermission(): Boolean
}
