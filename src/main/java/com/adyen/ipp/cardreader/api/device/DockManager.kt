/*
 * Defines the contract for a dock attached as a USB accessory: connecting to it, watching its
 * StateFlow connection state, and checking for and running firmware updates.
 */
package com.adyen.ipp.cardreader.api.device

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.dock.firmware.AvailableDockFirmwareUpdate
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface DockManager {

    public val dockConnectionState: StateFlow<DockState>

    public suspend fun connectToDock(usbAccessory: UsbAccessory): Unit

    /**
     * Returns details of an available firmware update for the dock.
     */
    public suspend fun dockFirmwareUpdateSummary(): Result<AvailableDockFirmwareUpdate?>

    /**
     * Progress uses FirmwareUpdatingState, the same type that
     * CardReaderManager.startFirmwareUpdate emits.
     */
    public fun startDockFirmwareUpdate(): Flow<FirmwareUpdatingState>

    public suspend fun refreshConnectionStateForAttachedDock(): Unit
}
