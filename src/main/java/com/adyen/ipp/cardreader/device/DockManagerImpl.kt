/*
 * Connects a USB dock accessory and exposes the dock's connection state and firmware updates.
 * connectToDock opens the accessory with the inner listener when permission is already held, and
 * otherwise only asks for permission. When the dock reports an attached pin pad, the listener asks
 * the card reader connection manager to connect it with reconnect set. The firmware summary and
 * the update flow both read the dock state that dockConnectionManager holds at the moment of the
 * call.
 */
package com.adyen.ipp.cardreader.device

import android.content.Context
import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.DockManager
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.DockConnectionManager
import com.adyen.ipp.cardreader.device.dock.PinPadAttachmentListener
import com.adyen.ipp.cardreader.device.dock.toDockType
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManager
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.core.ext.toKotlinResult
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

internal class DockManagerImpl(
    private val applicationContext: Context,
    internal val connectionManager: CardReaderConnectionManager,
    private val usbSystemInterface: UsbSystemInterface,
    private val dockFirmwareManager: DockFirmwareManager,
    private val dockConnectionManager: DockConnectionManager,
) : DockManager {
    /**
     * One listener instance is created per manager and passed to every openAccessory call.
     */
    private val pinPadAttachmentListener = PinPadAttachmentListener()

    /** The pin pad listener this manager opens docks with; its dockManager is this manager. */
    internal inner class PinPadAttachmentListener : com.adyen.ipp.cardreader.device.dock.PinPadAttachmentListener {
        val dockManager get() = this@DockManagerImpl

        override suspend fun onPinPadAttached(id: DockPinPadId) {
            // reconnect = true is passed on every attachment the dock reports.
            connectionManager.connectDock(id, reconnect = true)
        }
    }

    override suspend fun connectToDock(dockAccessory: UsbAccessory) {
        // Accessories that do not map to a dock type are ignored and raise no error.
        dockAccessory.toDockType() ?: return

        if (usbSystemInterface.hasAccessoryPermission(dockAccessory)) {
            dockConnectionManager.openAccessory(dockAccessory, pinPadAttachmentListener)
        } else {
            // In this branch the accessory is not opened by this call.
            usbSystemInterface.requestAccessoryPermission(dockAccessory, applicationContext)
        }
    }

    override suspend fun dockFirmwareUpdateSummary() =
        dockFirmwareManager.getAvailableUpdate(dockConnectionState.value).toKotlinResult()

    override val dockConnectionState: StateFlow<DockState>
        get() = dockConnectionManager.state

    override suspend fun refreshConnectionStateForAttachedDock() {
        dockConnectionManager.checkConnection()
    }

    override fun startDockFirmwareUpdate() =
        dockFirmwareManager.observeDockUpdates(dockConnectionState.value).filterIsInstance<FirmwareUpdatingState>()
}
