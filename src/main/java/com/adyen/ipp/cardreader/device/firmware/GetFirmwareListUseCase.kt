package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import com.github.michaelbull.result.Result

/**
 * Get a list of available updates that can be obtained from this point
 */
fun interface GetFirmwareListUseCase {
    /**
     * Declared as a fun interface so it can be supplied as a lambda. Failures come back as
     * FirmwareUpdateException inside the Result rather than being thrown.
     */
    suspend fun getFirmwareList(cardReaderInfo: CardReaderInfo): Result<List<Firmware>, FirmwareUpdateException>
}
