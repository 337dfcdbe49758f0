package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.FirmwareUpdateStateCollector

internal class FirmwareUpdateContinuation(
    private val owner: FirmwareUpdateStateCollector,
) {
    /**
     * Resumes state handling by passing null to the owner.
     */
    suspend fun run() = owner.handleState(null)
}
