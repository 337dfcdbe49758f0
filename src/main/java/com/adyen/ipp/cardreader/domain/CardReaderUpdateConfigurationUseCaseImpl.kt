/*
 * Implements the configuration-update contract with a stateless class whose only method is native.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader

import valneren.Loader

internal class CardReaderUpdateConfigurationUseCaseImpl : CardReaderUpdateConfigurationUseCase {
    /**
     * params may be null, as the interface allows.
     */
    external override suspend fun updateConfiguration(cardReader: MirivoCardReader, params: List<MirivoProperty>?): Boolean

    /**
     * Runs at class initialization, before this method can be reached.
     */
    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(-1874039395)
        }
    }
}
