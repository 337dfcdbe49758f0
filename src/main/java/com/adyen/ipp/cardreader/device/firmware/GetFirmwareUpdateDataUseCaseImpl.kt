/*
 * Fetches, checks and merges firmware files through the repository for a list of firmwares, and
 * turns failures into analytics events, error logs and updating states. The state channel is
 * wrapped in a ChannelFirmwareCallback for the repository. Each download throwable maps to its own
 * log event as it is reported. The repository's final result is returned unchanged, after side
 * effects that depend on the kind of error.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.ChannelFirmwareCallback
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareDownloadError
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FileIntegrityException
import com.adyen.ipp.cardreader.logging.ParameterizedFirmwareLogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import kotlinx.coroutines.channels.SendChannel

internal class GetFirmwareUpdateDataUseCaseImpl(
    private val firmwareFileRepository: FirmwareFileRepository,
    private val logger: Logger,
) : GetFirmwareUpdateDataUseCase {
    override suspend fun updateFirmwareData(
        updatingStateChannel: SendChannel<FirmwareUpdatingState>,
        firmwares: List<Firmware>,
        parameterizedFirmwareCallback: ParameterizedFirmwareCallback,
    ): Result<FirmwareData, GetFirmwareDataError> =
        applyFirmwareUpdates(updatingStateChannel, firmwares, parameterizedFirmwareCallback)

    private suspend fun applyFirmwareUpdates(
        updatingState: SendChannel<FirmwareUpdatingState>,
        firmwares: List<Firmware>,
        parameterizedFirmwareCallback: ParameterizedFirmwareCallback,
    ): Result<FirmwareData, GetFirmwareDataError> {
        logger.d("GetFirmwareUpdateDataUseCase", "Starting firmware updates: ${firmwares.map { it.id }}")

        // Only the ids are passed, copied into an ArrayList. The lambda handles each throwable the
        // repository reports: API, auth and integrity errors each log their own event, and any
        // other throwable is ignored without logging.
        return firmwareFileRepository.getFirmwareData(
            ArrayList(firmwares.map { it.id }),
            ChannelFirmwareCallback(updatingState),
        ) { throwable: Throwable ->
            when (throwable) {
                is FirmwareDownloadError.FirmwareApiError ->
                    parameterizedFirmwareCallback.logEvent(ParameterizedFirmwareLogType.FileDownloadApiError)
                is FirmwareDownloadError.FirmwareAuthError ->
                    parameterizedFirmwareCallback.logEvent(ParameterizedFirmwareLogType.FileDownloadAuthError)
                is FileIntegrityException ->
                    parameterizedFirmwareCallback.logEvent(ParameterizedFirmwareLogType.FileDownloadChecksumError)
            }
        }.mapBoth(
            { firmwareData ->
                Ok(firmwareData)
            },
            { error ->
                when (error) {
                    // A download failure logs an analytics event and an error, then tells the
                    // caller's channel that the download failed. The send suspends until the
                    // channel accepts it.
                    GetFirmwareDataError.FileDownloadFailed -> {
                        parameterizedFirmwareCallback.logEvent(ParameterizedFirmwareLogType.FileDownloadFailed)
                        logger.e("GetFirmwareUpdateDataUseCase", "Firmware download failed")
                        updatingState.send(FirmwareUpdatingState.DownloadFailed)
                    }

                    is GetFirmwareDataError.FileMergingError -> {
                        // A merge failure is reported as UpdateFailed(false) instead, and its
                        // exception goes to the log.
                        parameterizedFirmwareCallback.logEvent(ParameterizedFirmwareLogType.FileMergingError)
                        logger.e(
                            "GetFirmwareUpdateDataUseCase",
                            "Exception while merging files",
                            error.exception,
                        )
                        updatingState.send(FirmwareUpdatingState.UpdateFailed(false))
                    }
                }

                // The error is returned unchanged after its side effects, so callers still see
                // which step failed.
                Err(error)
            },
        )
    }
}
