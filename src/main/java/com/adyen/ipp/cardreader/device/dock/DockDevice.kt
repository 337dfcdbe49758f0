package com.adyen.ipp.cardreader.device.dock

import com.adyen.ipp.cardreader.api.device.dock.DockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * An opened dock: its state, and the flashing of new dock firmware.
 */
internal interface DockDevice {
    val state: StateFlow<DockState>

    fun flashFirmware(firmwareBytes: ByteArray): Flow<DockState>
}
