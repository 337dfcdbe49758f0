package com.adyen.ipp.cardreader.device.firmware

import kotlinx.coroutines.channels.SendChannel

/**
 * Returns whether sendChannel still accepts sends once the firmwares are applied.
 */
internal interface ApplyDeviceFirmwaresUseCase {
    suspend fun applyFirmwares(
        sendChannel: SendChannel<Any>,
        firmwareData: FirmwareData,
        firmwareCallback: ParameterizedFirmwareCallback,
    ): Boolean
}
