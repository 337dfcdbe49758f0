/*
 * Holds both the current and the legacy configuration use cases and exposes one native method.
 * That method takes a MirivoCardReader and a DevicePrepConfigType and returns the
 * TransactionMapperResult type that both use cases produce.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.adyen.ipp.core.logging.api.Logger

import valneren.Loader

internal class DefaultCardReaderGetConfigurationOrchestrator(
    private val getConfigurationUseCase: CardReaderGetConfigurationUseCase,
    private val getConfigurationLegacyUseCase: CardReaderGetConfigurationLegacyUseCase,
    private val logger: Logger
) : CardReaderGetConfigurationOrchestrator {
    /**
     * Of the two held use cases, only the non-legacy one accepts a DevicePrepConfigType.
     */
    external override suspend fun orchestrateConfiguration(
        cardReader: MirivoCardReader,
        devicePrepConfigType: DevicePrepConfigType
    ): TransactionMapperResult

    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(831293367)
        }
    }
}
