/*
 * Turns firmware ids into files ready to install and works out which updates a card reader needs.
 * getFirmwareData downloads each id in turn through downloadFirmwareFile and keys the resulting
 * files by device type. It then joins the FIRMWARE and APPLICATION files into one byte array
 * through mergeFirmwareFiles and keeps the Bluetooth files apart. getFirmwareUpdateState relies on
 * getFirmwareList, which asks the firmware repository for updates matching the reader's current
 * versions and connection type, and folds that list into a single FirmwareUpdateState.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.api.device.DeviceConnectionType.Bluetooth
import com.adyen.ipp.cardreader.ChannelFirmwareCallback
import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState.BluetoothUpdateAvailable
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState.DeviceUpdateAvailable
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState.MultipleUpdatesAvailable
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState.NoneAvailable
import com.adyen.ipp.cardreader.device.mirivo.firmware.DeviceFirmwareVersions
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepository
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCase
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.APPLICATION
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.BLUETOOTH
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.BLUETOOTH_SECONDARY
import com.adyen.ipp.cardreader.device.firmware.GenericFirmwareType.FIRMWARE
import com.adyen.ipp.cardreader.logging.FirmwareLog.FileMergingBothFWAndApp
import com.adyen.ipp.cardreader.logging.FirmwareLog.FileMergingOnlyApp
import com.adyen.ipp.cardreader.logging.FirmwareLog.FileMergingOnlyFW
import com.adyen.ipp.core.file.FileHelper
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.mapError
import io.ktor.client.content.ProgressListener
import java.io.File
import java.io.IOException

internal class FirmwareFileRepositoryImpl(
    private val firmwareRepository: FirmwareRepository,
    private val firmwareDownloadUseCase: FirmwareDownloadUseCase,
    private val fileHelper: FileHelper,
    private val logger: Logger,
) : FirmwareFileRepository {
    /**
     * Returns null only when the repository has no firmware for the id. A failed download still
     * returns the device type, paired with a null file, after the error has been passed to
     * onError.
     */
    suspend fun downloadFirmwareFile(
        id: Int,
        progressListener: ProgressListener,
        onError: (Throwable) -> Unit,
    ): Pair<GenericFirmwareType, File?>? {
        val fw = firmwareRepository.fetchFirmwareById(id) ?: return null

        val downloadedFirmwareResult = firmwareDownloadUseCase.download(fw, progressListener)
        if (downloadedFirmwareResult.isErr) {
            onError(downloadedFirmwareResult.error)
        }
        return fw.deviceType to downloadedFirmwareResult.get()
    }

    override suspend fun getFirmwareData(
        ids: ArrayList<Int>,
        callback: ChannelFirmwareCallback,
        onError: (Throwable) -> Unit,
    ): Result<FirmwareData, GetFirmwareDataError> {
        // Downloads run one after another, and the callback serves as the progress listener for
        // each of them. Unknown ids and failed downloads are dropped; if two ids share a device
        // type, toMap keeps the later file.
        val firmwares = ids.mapNotNull { downloadFirmwareFile(it, callback, onError) }.filter { (_, firmware) ->
            firmware != null
        }.toMap()

        // Reached when every id was unknown or failed to download, which includes an empty ids
        // list.
        if (firmwares.values.isEmpty()) {
            return Err(GetFirmwareDataError.FileDownloadFailed)
        }

        return try {
            // Either file may be missing; when only Bluetooth files were downloaded, both
            // arguments are null.
            val file = mergeFirmwareFiles(firmwares[FIRMWARE], firmwares[APPLICATION])
            // BLUETOOTH and BLUETOOTH_SECONDARY files are passed on unmerged, in map order.
            val bluetoothFirmwares = firmwares.filterKeys {
                it == BLUETOOTH || it == BLUETOOTH_SECONDARY
            }.values.filterNotNull()
            Ok(FirmwareData(file, bluetoothFirmwares))
        } catch (e: IOException) {
            Err(GetFirmwareDataError.FileMergingError(e))
        }
    }

    fun mergeFirmwareFiles(firmwareFile: File?, applicationFile: File?): ByteArray {
        logger.d(LOG_TAG, "merging files: $firmwareFile, $applicationFile")
        // Logs which combination is being merged; when both files are null, nothing is logged
        // here.
        when {
            firmwareFile != null && applicationFile != null -> logger.log(FileMergingBothFWAndApp)
            firmwareFile != null -> logger.log(FileMergingOnlyFW)
            applicationFile != null -> logger.log(FileMergingOnlyApp)
        }
        return fileHelper.mergeFiles(firmwareFile, applicationFile)
    }

    override suspend fun getFirmwareList(
        info: CardReaderInfo
    ): Result<List<Firmware>, FirmwareUpdateException> {
        val versions = info.firmwareInfo.run {
            DeviceFirmwareVersions(
                applicationVersion,
                firmwareVersion,
                bluetoothVersion
            )
        }
        val connectionType = info.deviceConnectionType
        return firmwareRepository.calculateAvailableUpdates(
            versions,
            connectionType
        ).mapError {
            FirmwareUpdateException.ConfigurationNotAvailableException()
        }
    }

    override suspend fun getFirmwareUpdateState(
        cardReaderInfo: CardReaderInfo?
    ): Result<FirmwareUpdateState, FirmwareUpdateException> {
        if (cardReaderInfo == null) {
            return Err(FirmwareUpdateException.DeviceIsNotConnectedException())
        }
        // Errors from getFirmwareList are returned as they are.
        val firmwareList = getFirmwareList(cardReaderInfo).getOrElse { return Err(it) }

        if (firmwareList.isEmpty()) return Ok(NoneAvailable)

        val connectionType = cardReaderInfo.deviceConnectionType
        // A Bluetooth update counts only for a BLUETOOTH entry while the reader is connected over
        // Bluetooth; BLUETOOTH_SECONDARY entries are not checked.
        val isBluetoothUpdateAvailable = firmwareList.any {
            it.deviceType == BLUETOOTH
        } && (connectionType == Bluetooth)

        val isDeviceUpdateAvailable = firmwareList.any {
            it.deviceType == FIRMWARE || it.deviceType == APPLICATION
        }
        // Gives the smallest known size across all entries, Bluetooth ones included, or null if no
        // entry has a size. For sizes null, 500 and 200, this gives 200.
        val deviceFirmwareSize = firmwareList.filter {
            it.fileSize != null
        }.sortedBy {
            it.fileSize
        }.firstOrNull()?.fileSize

        // The else branch also covers lists holding neither FIRMWARE nor APPLICATION, such as a
        // lone Bluetooth entry on a non-Bluetooth connection. So DeviceUpdateAvailable is the
        // result for any non-empty list without a counted Bluetooth update.
        val firmwareState = when {
            isBluetoothUpdateAvailable && isDeviceUpdateAvailable ->
                MultipleUpdatesAvailable(deviceFirmwareSize)

            isBluetoothUpdateAvailable -> BluetoothUpdateAvailable(deviceFirmwareSize)

            else -> DeviceUpdateAvailable(deviceFirmwareSize)
        }
        return Ok(firmwareState)
    }
}

private const val LOG_TAG = "FirmwareFileRepositoryImpl"
