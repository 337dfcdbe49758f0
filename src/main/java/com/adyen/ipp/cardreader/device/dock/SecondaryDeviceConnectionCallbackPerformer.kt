package com.adyen.ipp.cardreader.device.dock

/**
 * Passes the dock's secondary-device events on to the connection, with the dock they came from.
 */
internal class SecondaryDeviceConnectionCallbackPerformer(
    private val dock: NYC1DockImpl,
    private val connection: SecondaryDeviceConnection,
) : NYC1Dock.SecondaryDeviceCallback {
    override fun onSecondaryDeviceConnected(deviceIndex: Int) = connection.onSecondaryDeviceConnected(dock, deviceIndex)

    override fun onSecondaryDeviceDisconnected(deviceIndex: Int) = connection.onSecondaryDeviceDisconnected(dock, deviceIndex)
}
