package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Result

/**
 * Use case interface for connecting to a card reader device.
 *
 * This interface defines the contract for establishing a connection to a card reader.
 * It represents the domain logic for device connection in the IPP (In-Person Payment) library.
 *
 * @see CardReader
 * @see com.github.michaelbull.result.Result
 */
internal interface CardReaderConnectUseCase {

    /**
     * Establishes a connection to the specified card reader device.
     *
     * This method initiates the connection to the hardware.
     *
     * @param cardReader The card reader information used to create the device
     * @return Result indicating success or failure
     */
    suspend operator fun invoke(
        cardReader: CardReader
    ): Result<MirivoCardReader, CardReaderConnectionException>
}
