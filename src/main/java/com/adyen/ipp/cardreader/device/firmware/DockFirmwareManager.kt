package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Firmware updates for the dock in the given state.
 */
internal interface DockFirmwareManager {
    /**
     * The element type is Any, so collectors must check each emitted value's type.
     */
    fun observeDockUpdates(dockState: DockState): Flow<Any>

    /** Null when no dock firmware is newer than the dock's. */
    suspend fun getAvailableUpdate(dockState: DockState): Result<AvailableDockFirmwareUpdateImpl?, FirmwareUpdateException>
}
