package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId

/**
 * Told when a pin pad is attached to the open dock.
 */
interface PinPadAttachmentListener {
    suspend fun onPinPadAttached(id: DockPinPadId) {
    }

    /** The dock's pin pad is gone. */
    suspend fun onDetached() {
    }
}

/** A pin pad from the dock is ready: it is known by its dock's id. */
internal suspend fun PinPadAttachmentListener.onAttached(source: DockPinPadSource) = onPinPadAttached(DockPinPadId(source.id))
