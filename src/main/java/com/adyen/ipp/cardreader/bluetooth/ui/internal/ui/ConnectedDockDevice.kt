package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.cardreader.api.device.dock.DockState

/**
 * A dock that is attached or connected, and whether a firmware update is available for it.
 */
internal data class ConnectedDockDevice(
    val dockState: DockState,
    val updatesAvailable: Boolean,
)
