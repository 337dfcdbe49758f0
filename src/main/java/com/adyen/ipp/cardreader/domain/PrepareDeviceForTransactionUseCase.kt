package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.api.device.CardReader

internal interface PrepareDeviceForTransactionUseCase {
    /**
     * Accepts any CardReader, while the configuration use cases require a MirivoCardReader.
     */
    suspend fun prepareDevice(cardReader: CardReader): ProcessResult
}
