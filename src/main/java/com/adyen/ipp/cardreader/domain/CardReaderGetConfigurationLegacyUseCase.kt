package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Result

/**
 * Use case interface for retrieving card reader configuration.
 *
 * This interface defines the contract for getting configuration information from a
 * card reader. It represents the domain logic for configuration retrieval
 * operations in the IPP (In-Person Payment) library.
 *
 * @see MirivoCardReader
 * @see com.github.michaelbull.result.Result
 */
internal interface CardReaderGetConfigurationLegacyUseCase {
    /**
     * Gets the configuration from the specified device.
     *
     * This method sends the configuration request to the card reader device and parses the
     * received configuration data into a Configuration object.
     *
     * @param cardReader The card reader on which configuration should be retrieved
     * @return Result indicating success or failure
     */
    suspend fun getConfigurationLegacy(cardReader: MirivoCardReader): TransactionMapperResult
}
