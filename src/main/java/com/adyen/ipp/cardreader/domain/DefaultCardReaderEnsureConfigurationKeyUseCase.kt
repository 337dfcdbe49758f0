/*
 * Declares a native suspending method that takes a MirivoCardReader and returns Result<String>. A
 * ConfigurationKeyLoadedDevicesRepository and a logger are held as constructor state.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.scrp.ConfigurationKeyLoadedDevicesRepository

import valneren.Loader

internal class DefaultCardReaderEnsureConfigurationKeyUseCase(
    private val configurationKeyLoadedDevicesRepository: ConfigurationKeyLoadedDevicesRepository,
    private val logger: Logger
) : CardReaderEnsureConfigurationKeyUseCase {
    /**
     * Callers read the outcome from the Result, for example with getOrNull or onFailure, because
     * the String is only present on success.
     */
    external override suspend fun ensureConfigurationKey(cardReader: MirivoCardReader): Result<String>

    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(1201295649)
        }
    }
}
