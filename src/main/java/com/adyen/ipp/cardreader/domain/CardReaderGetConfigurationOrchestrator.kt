package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.github.michaelbull.result.Result

/**
 * Use case for retrieving device configuration.
 *
 * Retrieves configuration parameters from the device.
 *
 * @see MirivoCardReader
 * @see com.github.michaelbull.result.Result
 */
internal interface CardReaderGetConfigurationOrchestrator {

    /**
     * Configures the given reader for the preparation type; Unit on success, otherwise an
     * IppCallbackError.
     */
    suspend fun orchestrateConfiguration(
        cardReader: MirivoCardReader,
        deviceConfigurationType: DevicePrepConfigType
    ): Result<List<MirivoProperty>, IppCallbackError>
}
