/*
 * Connects the list view model's dock manager to the USB accessory of an attached dock.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.KnownDevicesListScreenViewModel

internal suspend fun KnownDevicesListScreenViewModel.connectToAttachedDock(dockState: DockState.Attached) {
    dockManager.connectToDock(dockState.usbAccessory)
}
