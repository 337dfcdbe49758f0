package com.adyen.ipp.cardreader.bluetooth.ui.internal

import com.adyen.ipp.api.internal.ui.navigation.Screen

/**
 * The destinations of the device-management graph; each route matches the pattern its
 * destination is registered under in [NavigationHost]. A permission or location screen takes the
 * screen to return to once it is done as its callback.
 */
internal sealed class DeviceManagerScreen(override val route: String) : Screen {
    data object KnownDevicesList : DeviceManagerScreen("devices/known")
    data object DeviceDetails : DeviceManagerScreen("devices/current/details")
    data object DockDetails : DeviceManagerScreen("devices/dock/details")
    data object DiscoveredDevicesList : DeviceManagerScreen("devices/discovered")
    data object FirmwareUpdate : DeviceManagerScreen("devices/current/update")
    data object DockFirmwareUpdate : DeviceManagerScreen("devices/dock/update")

    data class OfflineFirmwareUpdate(val firmware: String, val application: String) :
        DeviceManagerScreen("devices/current/offlineUpdate?firmware=$firmware,application=$application")

    data class LocationPermissionExplained(val callback: DeviceManagerScreen) :
        DeviceManagerScreen("locationPermission?callback=${callback.route}")

    data class LocationEnabled(val callback: DeviceManagerScreen) :
        DeviceManagerScreen("locationEnabled?callback=${callback.route}")

    data class BluetoothPermissionExplained(val callback: DeviceManagerScreen = DiscoveredDevicesList) :
        DeviceManagerScreen("bluetoothPermission?callback=${callback.route}")
}
