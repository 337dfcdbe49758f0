package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.github.michaelbull.result.Result
import kotlinx.coroutines.channels.SendChannel

/**
 * Composite use case that encapsulates all of logic for getting the firmware data required to perform the combined
 * updates. This handles everything from downloading files, to verifying them and finally merging them, and handles
 * reporting both analytics and progress for this sequence of events.
 */
internal interface GetFirmwareUpdateDataUseCase {
    /**
     * Failures are emitted as states on updatingStateChannel and also returned as Err; analytics
     * events go through parameterizedFirmwareCallback.
     */
    suspend fun updateFirmwareData(
        updatingStateChannel: SendChannel<FirmwareUpdatingState>,
        firmwares: List<Firmware>,
        parameterizedFirmwareCallback: ParameterizedFirmwareCallback,
    ): Result<FirmwareData, GetFirmwareDataError>
}
