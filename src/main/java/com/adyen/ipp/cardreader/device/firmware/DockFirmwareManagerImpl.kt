/*
 * Checks whether a connected dock has newer firmware, then downloads and verifies it, reporting
 * each stage as a state on a flow. observeDockUpdates drives the sequence. getAvailableUpdate
 * looks up firmware for the dock's type and version through fetchConfiguration. downloadFirmware
 * fetches that firmware by id and runs the download, and the verify use case checks the downloaded
 * firmware. Failures surface as Failure or DownloadFailed states, except when the repository
 * cannot find the firmware by id.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.DownloadProgressListener
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepository
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.DockFirmwareUpdateUseCase
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCase
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.file.FileHelper
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class DockFirmwareManagerImpl(
    private val firmwareRepository: FirmwareRepository,
    private val firmwareDownloadUseCase: FirmwareDownloadUseCase,
    internal val dockFirmwareUpdateUseCase: DockFirmwareUpdateUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger,
    private val fileHelper: FileHelper,
    private val dockFirmwareVerifyUseCase: DockFirmwareVerifyUseCase
) : DockFirmwareManager {

    /**
     * Emits CheckingForUpdates first, then Failure, NoFirmwareUpdatesAvailable or Update; after
     * Update it emits DownloadFailed or a verification Failure when those steps fail.
     */
    override fun observeDockUpdates(dockState: DockState): Flow<Any> = channelFlow {
        send(FirmwareUpdateState.CheckingForUpdates)
        val dockFirmwareUpdateResult = getAvailableUpdate(dockState)
        if (dockFirmwareUpdateResult.isErr) {
            send(FirmwareUpdateState.Failure(dockFirmwareUpdateResult.error))
        } else {
            val availableUpdate = dockFirmwareUpdateResult.value
            if (availableUpdate == null) {
                send(FirmwareUpdateState.NoFirmwareUpdatesAvailable)
            } else {
                send(
                    FirmwareUpdateState.Update(
                        availableUpdate = availableUpdate,
                        initialStep = UpdateProgressEvent.Step.DOWNLOADING
                    )
                )
                // checkNotNull throws IllegalStateException, ending the flow with an error, when
                // fetchFirmwareById finds no firmware for the id just offered as an update; the
                // firmware type in the pair is ignored here.
                val (_, downloadedFirmware) = checkNotNull(
                    downloadFirmware(
                        scope = this,
                        firmwareId = availableUpdate.firmwareId
                    )
                )
                // A failed download yields null here. The flow then emits DownloadFailed and skips
                // verification.
                if (downloadedFirmware == null) {
                    send(FirmwareUpdatingState.DownloadFailed)
                } else {
                    val verifyResult = dockFirmwareVerifyUseCase.verify(downloadedFirmware)
                    if (verifyResult is FirmwareUpdateResult.Failure) {
                        send(FirmwareUpdateState.Failure(verifyResult))
                    }
                }
            }
        }

        // Keeps the channel open until the collector stops, then cancels any child coroutines of
        // this producer.
        awaitClose { coroutineContext.cancelChildren() }
    }

    override suspend fun getAvailableUpdate(
        dockState: DockState
    ): Result<AvailableDockFirmwareUpdateImpl?, FirmwareUpdateException> {
        // Only DockState.Connected carries the type and firmware version the lookup needs, so any
        // other state returns an error before the repository is called.
        if (dockState !is DockState.Connected) return Err(FirmwareUpdateException.DeviceIsNotConnectedException())
        // A fetched firmware counts as a dock update only when its type is DOCK or DOCK_PRINTER. A
        // null result or any other type maps to Ok(null), which observeDockUpdates reports as no
        // update available.
        return fetchConfiguration(dockState).map { firmware ->
            if (firmware != null &&
                (firmware.type == FirmwareType.DOCK || firmware.type == FirmwareType.DOCK_PRINTER)
            ) {
                AvailableDockFirmwareUpdateImpl(firmware.id)
            } else {
                null
            }
        }
    }

    private suspend fun fetchConfiguration(dockState: DockState.Connected): Result<Firmware?, FirmwareUpdateException> =
        firmwareRepository.fetchFirmwareForDock(
            dockType = dockState.type,
            firmwareVersion = dockState.firmwareVersion
        ).mapError {
            // Any repository error is replaced by ConfigurationNotAvailableException, so the
            // original cause does not reach callers.
            FirmwareUpdateException.ConfigurationNotAvailableException()
        }

    /**
     * Returns null when the repository has no firmware for [firmwareId],
     * otherwise the firmware type paired with the firmware, or with null when its download failed.
     */
    internal suspend fun downloadFirmware(
        scope: ProducerScope<Any>,
        firmwareId: Int
    ): Pair<FirmwareType, Firmware?>? {
        val firmware = firmwareRepository.fetchFirmwareById(firmwareId) ?: return null
        val firmwareType = firmware.type
        // The progress listener is built from the producer scope that observeDockUpdates passes
        // in.
        val downloadResult = firmwareDownloadUseCase.download(firmware, DownloadProgressListener(scope))
        // get() yields null for an error result, so a failed download still returns the type,
        // paired with null. On success the pair holds the repository's firmware object, not the
        // download result.
        return firmwareType to downloadResult.get()?.let { firmware }
    }

    companion object
}
