package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.github.michaelbull.result.Result

/**
 * Keeps the configuration snapshot; it is also the SDK's [ConfigurationStateHandler].
 */
internal interface ConfigurationRepository : ConfigurationStateHandler {
    /** Where [fetchSnapshot] takes the snapshot from. */
    sealed interface Source

    suspend fun fetchSnapshot(source: Source): Result<ConfigurationSnapshot, ConfigurationError>

    suspend fun clearConfiguration()
}
