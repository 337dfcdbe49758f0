/*
 * Fetches the firmware list the repository offers for a reader, logs each entry and then the
 * reader's versions, and returns the list. A repository error becomes an empty list rather than a
 * failure.
 */
package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.getOr

internal class GetFirmwareListUseCaseImpl(
    private val firmwareFileRepository: FirmwareFileRepository,
    private val logger: Logger,
) : GetFirmwareListUseCase {
    override suspend fun getFirmwareList(cardReaderInfo: CardReaderInfo): List<Firmware> {
        val firmwares = firmwareFileRepository.getFirmwareList(cardReaderInfo).getOr(emptyList())

        firmwares.forEach { logger.log(FirmwareLog.FirmwaresAvailable(it)) }
        logger.log(FirmwareLog.FirmwareVersions(cardReaderInfo))

        return firmwares
    }
}
