/*
 * Contract for applying firmware data while reporting FirmwareUpdatingState values to sendChannel
 * and returning a Boolean outcome.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.channels.SendChannel

internal interface ApplyDeviceFirmwaresUseCase {
    suspend fun applyFirmwares(
        sendChannel: SendChannel<FirmwareUpdatingState>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
    ): Boolean
}
