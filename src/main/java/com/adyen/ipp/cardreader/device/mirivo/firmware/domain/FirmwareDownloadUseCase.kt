package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.device.firmware.Firmware

import com.github.michaelbull.result.Result
import io.ktor.client.content.ProgressListener
import java.io.File

/**
 * Firmware Download use case.
 */
interface FirmwareDownloadUseCase {

    /**
     * Downloads the given [firmware].
     *
     * @param listener the [ProgressListener] called during downloading
     */
    suspend fun download(firmware: Firmware, listener: ProgressListener): Result<File, Throwable>
}
