/*
 * Builds a cold flow that writes a firmware image to the pin pad and emits progress from 0.0 to
 * 1.0. Collecting it enables the owner, starts the update, writes 256-byte pages, finishes the
 * update, disables the owner, then restarts the pin pad and resets the owner; each new collection
 * repeats everything.
 */
package com.adyen.ipp.cardreader

import android.icu.text.DecimalFormat
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.min

internal class MirivoFirmwareUpdateFlow(
    private val owner: MirivoCardReaderImpl,
    private val updateFirmwareData: ByteArray,
) {
    suspend fun updates(): Flow<Double> = flow {
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware updateFirmwareData starting")
        owner.setEnabled(true)
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware sysFirmwareUpdateStart")
        owner.pinPad.startFirmwareUpdate()
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware starting, size is ${updateFirmwareData.size} bytes")
        val df = DecimalFormat("0.00")

        val sizeMax = updateFirmwareData.size
        var done = 0
        emit(0.0)
        // The firmware is written page by page; progress is reported after each page.
        while (done < sizeMax) {
            // Progress is taken before the page is written: with 600 bytes, pages start at 0, 256
            // and 512 (the last only 88 bytes), emitting 0.0, about 0.43 and 0.85.
            val progress = 1.0 * done / sizeMax
            owner.pinPad.writeFirmwarePage(updateFirmwareData, done, min(FIRMWARE_PAGE_SIZE, sizeMax - done))
            emit(progress)
            done += FIRMWARE_PAGE_SIZE
        }
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware sysFirmwareUpdateFinish")
        owner.pinPad.finishFirmwareUpdate()
        owner.setEnabled(false)
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware updateFirmwareData done")
        // An empty image skips the loop and emits only 0.0 and 1.0, but still starts, finishes and
        // restarts.
        emit(1.0)
        owner.logger.v(VERBOSE_LOG_TAG, "sysUpdateFirmware RESTARTING device")
        owner.pinPad.restart()
        owner.reset()
    }

    private companion object {
        const val VERBOSE_LOG_TAG = "MirivoCardReaderImpl"
        const val FIRMWARE_PAGE_SIZE = 256
    }
}
