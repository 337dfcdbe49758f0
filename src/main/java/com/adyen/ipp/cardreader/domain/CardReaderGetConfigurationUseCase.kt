package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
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
internal interface CardReaderGetConfigurationUseCase {
    /**
     * Gets the configuration from the specified device.
     *
     * @param cardReader The card reader on which configuration should be retrieved
     * @param deviceConfigurationType The configuration type to use
     * @return Result indicating success or failure with Domain errors
     */
    suspend fun getConfiguration(
        cardReader: MirivoCardReader,
        deviceConfigurationType: DevicePrepConfigType
    ): TransactionMapperResult
}
