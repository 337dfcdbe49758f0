package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.device.firmware.Firmware

import io.ktor.client.content.ProgressListener

/**
 * Firmware Download use case.
 */
interface FirmwareDownloadUseCase {

    /**
     * Downloads the given [firmware].
     *
     * @param progressListener the [ProgressListener] called during downloading
     */
    suspend operator fun invoke(firmware: Firmware, progressListener: ProgressListener): Any
}
