package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import kotlinx.coroutines.flow.Flow

/**
 * Flashes new firmware onto the open dock; the flow follows the dock while it is written.
 */
internal interface DockFirmwareUpdateUseCase {
    fun updateFirmware(firmwareBytes: ByteArray): Flow<*>
}
