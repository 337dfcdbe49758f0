/*
 * Declares the native, non-legacy configuration lookup for a MirivoCardReader. Unlike the legacy
 * class, it takes a DevicePrepConfigType and holds no mode-of-operation repository.
 * getConfiguration is the entry point. requestConfiguration takes the reader's AdyenEMV2Info, an
 * offline-PIN flag and the prep type, and resolveConfiguration returns a ConfigurationType
 * borrowed from the legacy class.
 */
package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.cardreader.device.mirivo.AdyenEMV2Info
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.adyen.ipp.core.logging.api.Logger

import valneren.Loader

internal class DefaultCardReaderGetConfigurationUseCase(
    private val configurationHandler: ConfigurationHandler,
    private val ensureConfigurationKeyUseCase: CardReaderEnsureConfigurationKeyUseCase,
    private val transactionStateHandler: TransactionStateHandler,
    private val logger: Logger
) : CardReaderGetConfigurationUseCase {

    companion object {
        // Loads the native implementations of the external members.
        init {
            Loader.l(-1859453712)
        }
    }

    external override suspend fun getConfiguration(cardReader: MirivoCardReader, devicePrepConfigType: DevicePrepConfigType): TransactionMapperResult

    private external suspend fun requestConfiguration(
        cardReader: MirivoCardReader,
        info: AdyenEMV2Info,
        canHandleOfflinePIN: Boolean,
        devicePrepConfigType: DevicePrepConfigType
    ): TransactionMapperResult

    /**
     * Callers may pass null for deliveredCbaValue. This value and the AdyenEMV2Info are inputs
     * that the legacy resolveMode does not take.
     */
    private external suspend fun resolveConfiguration(
        canHandleOfflinePIN: Boolean,
        shouldRecoverCBA: Boolean,
        info: AdyenEMV2Info,
        deliveredCbaValue: Int?
    ): DefaultCardReaderGetConfigurationLegacyUseCase.ConfigurationType

    private external fun matchesTag(tag: String, configValue: Int): Boolean
}
