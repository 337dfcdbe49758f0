/*
 * Turns a dock state into a ConnectedDockDevice, but only for Connected or Attached states; every
 * other state yields null. The updates flag is true only when the firmware update summary call
 * succeeds with a non-null value.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.core.ext.isNotNull

internal suspend fun createConnectedDockDevice(
    dockState: DockState,
    deviceManager: DeviceManager,
): ConnectedDockDevice? {
    // A failed result becomes null here, so an error reads as no update available. The call is
    // still made for states that later return null.
    val firmwareUpdate = deviceManager.dockFirmwareUpdateSummary().getOrNull()
    val isFirmwareUpdateAvailable = firmwareUpdate.isNotNull()
    return when (dockState) {
        is DockState.Connected,
        is DockState.Attached,
        -> ConnectedDockDevice(
            dockState = dockState,
            updatesAvailable = isFirmwareUpdateAvailable,
        )

        else -> null
    }
}
