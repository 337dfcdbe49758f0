package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.github.michaelbull.result.Result

internal interface DockFirmwareVerifyUseCase {
    /**
     * In the dock update flow, an Err result is emitted as a Failure state.
     */
    suspend fun verify(firmware: Firmware): Result<VerificationResponse, FirmwareUpdateException>
}
