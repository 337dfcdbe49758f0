package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.cardreader.api.device.CardReaderInfo

/**
 * Get a list of available updates that can be obtained from this point
 */
fun interface GetFirmwareListUseCase {
    /**
     * Declared as a fun interface so it can be supplied as a lambda. A failure gives an empty list.
     */
    suspend fun getFirmwareList(cardReaderInfo: CardReaderInfo): List<Firmware>
}
