package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId

/**
 * Told when a pin pad is attached to the open dock.
 */
interface PinPadAttachmentListener {
    suspend fun onPinPadAttached(id: DockPinPadId) {
    }
}
