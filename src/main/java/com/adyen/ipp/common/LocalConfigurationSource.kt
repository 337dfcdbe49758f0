package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.github.michaelbull.result.Result

/**
 * The configuration snapshot as last stored on the device.
 */
internal interface LocalConfigurationSource {
    /** Err(ConfigurationNotFoundError) when none is stored, Err(ConfigurationSerializationError) when it cannot be read. */
    suspend fun readSnapshot(): Result<ConfigurationSnapshot, ConfigurationError>

    suspend fun storeSnapshot(snapshot: ConfigurationSnapshot)

    suspend fun clear()
}
