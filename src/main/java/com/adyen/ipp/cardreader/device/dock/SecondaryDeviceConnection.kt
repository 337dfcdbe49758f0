package com.adyen.ipp.cardreader.device.dock

/**
 * Told when a device (index 0: the pin pad slot) is attached to or removed from an open dock.
 */
internal interface SecondaryDeviceConnection {
    fun onSecondaryDeviceConnected(dock: NYC1DockImpl, deviceIndex: Int)

    fun onSecondaryDeviceDisconnected(dock: NYC1DockImpl, deviceIndex: Int)
}
