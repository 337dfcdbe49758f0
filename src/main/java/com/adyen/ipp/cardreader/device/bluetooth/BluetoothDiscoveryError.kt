/*
 * Each failure that stops a Bluetooth discovery gets its own subclass with a fixed message, so
 * callers can branch on the type with a when over the sealed class.
 */
package com.adyen.ipp.cardreader.device.bluetooth

/**
 * Why a Bluetooth discovery could not run or stopped.
 */
sealed class BluetoothDiscoveryError(message: String) : Exception(message) {
    class BluetoothDisabled : BluetoothDiscoveryError("Bluetooth is disabled.")

    class MissingLocationPermissions : BluetoothDiscoveryError("The location permission is missing.")

    class MissingScanNearbyDevicesPermissions : BluetoothDiscoveryError("The nearby devices permission is missing.")

    class LocationDisabled : BluetoothDiscoveryError("The location service is disabled.")

    class ScanningTooFrequentlyError : BluetoothDiscoveryError("Scans were started too frequently.")

    /**
     * DiscoverByAddressScanCallback and GoodixScanCallback send this for any scan failure code.
     */
    class GenericScanError : BluetoothDiscoveryError("The Bluetooth scan failed.")
}
