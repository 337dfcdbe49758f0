package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.mirivo.pinpad.Pinpad

/**
 * The pin pad sitting in an open dock: the dock's id, the pin pad the dock created for it and the
 * dock's type.
 */
internal data class DockPinPadSource(
    val dockId: String,
    val connection: Pinpad,
    val dockType: DockType,
) {
    /** The pin pad is known by its dock's id. */
    val id: String
        get() = dockId
}
