/*
 * Runs one dock firmware update and reports each step as a FirmwareUpdatingState on the producer
 * scope. It downloads the firmware and reads the file into bytes. It then streams device progress
 * through an inner channel flow and finally sends the verification result. A null firmware or a
 * missing download sends DownloadFailed. A read IOException or a failing update flow sends
 * UpdateFailed(false). Each of these failures ends the call early.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.v
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

private const val TAG = "DockFirmwareManagerImpl"

class FirmwareUpdateFlow(
    val firmware: Firmware?,
    val manager: DockFirmwareManagerImpl
) {
    suspend fun invoke(producerScope: ProducerScope<FirmwareUpdatingState>) {
        if (firmware == null) {
            manager.logger.e(TAG, "Firmware is null, cannot start update.")
            producerScope.send(FirmwareUpdatingState.DownloadFailed)
            return
        }
        // Only the second element of the download result is used. A null pair and a null file both
        // count as a failed download.
        val data: File? = manager.downloadFirmware(producerScope, firmware.version)?.second
        manager.logger.d(TAG, "Firmware update files: $data")
        if (data == null) {
            manager.logger.e(TAG, "firmware download failed")
            producerScope.send(FirmwareUpdatingState.DownloadFailed)
            return
        }
        val bytes = try {
            manager.fileHelper.readBytesFromFile(data)
        }catch (e: IOException) {
            manager.logger.log(FirmwareLog.FileReadingError)
            manager.logger.e(TAG, "Exception while reading files", e)
            producerScope.send(
                FirmwareUpdatingState.UpdateFailed(false)
            )
            return
        }

        manager.logger.v(TAG, "firmware file size is ${bytes.size}")
        var updateFailed = false
        channelFlow {
            manager.deviceManager.updateFirmwareFlow(bytes).collect {
                send(FirmwareUpdatingState.UpdatingProgress(it))
            }
        }.catch { throwable ->
            manager.logger.e(TAG, "Firmware update failed", throwable)
            updateFailed = true
            emit(FirmwareUpdatingState.UpdateFailed(false))
        }.collect {
            producerScope.send(it)
        }
        // Verification runs only when the progress stream ended without error and the scope can
        // still accept states. If the channel was closed elsewhere, verification is skipped as
        // well.
        if (updateFailed || producerScope.isClosedForSend) {
            return
        }
        val verifyResult =
            manager.dockFirmwareVerifyUseCase.verify(firmware)
        producerScope.send(verifyResult)
    }

}
