package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManager

import valneren.Loader

internal class PrepareDeviceForTransactionUseCaseImpl(
    private val connectionManager: CardReaderConnectionManager,
    private val preparationManager: DevicePreparationManager
) : PrepareDeviceForTransactionUseCase {
    /**
     * Takes the general CardReader type, unlike the configuration use cases, which need a
     * MirivoCardReader.
     */
    external override suspend fun prepareDevice(cardReader: CardReader): ProcessResult

    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(-831285164)
        }
    }
}
