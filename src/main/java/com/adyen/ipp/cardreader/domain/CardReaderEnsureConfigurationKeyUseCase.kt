package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Result

/**
 * Use case interface for ensuring card reader has a valid configuration encryption key.
 *
 * @see MirivoCardReader
 */
internal interface CardReaderEnsureConfigurationKeyUseCase {

    /**
     * Ensures the device has a valid configuration encryption key.
     *
     * @param cardReader The connected card reader device
     * @return Result with Unit on success, or IppCallbackError on failure
     */
    suspend fun ensureConfigurationKey(
        cardReader: MirivoCardReader
    ): kotlin.Result<String>
}
