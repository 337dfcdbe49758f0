package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import kotlinx.coroutines.flow.Flow

/**
 * Sends firmware bytes to the connected card reader; the flow carries the update's states.
 */
internal interface FirmwareUpdateUseCase {
    fun updateFirmware(firmwareBytes: ByteArray): Flow<*>

    /** The reader's own progress of the update, 0..1. */
    fun update(firmwareBytes: ByteArray): Flow<Double>
}
