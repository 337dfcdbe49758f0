/*
 * The snapshot lives under a single key as text: store writes its JSON, clear writes empty text,
 * and read turns both a missing key and empty text into ConfigurationNotFoundError and undecodable
 * JSON into ConfigurationSerializationError.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Keeps the snapshot as JSON in the SDK's local data source; clearing it leaves empty text.
 */
internal class LocalConfigurationSourceImpl(
    private val localDataSource: LocalDataSource,
    private val json: Json,
    private val logger: Logger,
) : LocalConfigurationSource {

    /**
     * Any failure of the lookup itself is reported as not found; the data source's error is
     * dropped.
     */
    override suspend fun readSnapshot(): Result<ConfigurationSnapshot, ConfigurationError> =
        localDataSource.getString(SNAPSHOT_KEY)
            .mapError { ConfigurationError.ConfigurationNotFoundError }
            .andThen { stored ->
                // A cleared snapshot is stored as empty text.
                if (stored.isEmpty()) return@andThen Err(ConfigurationError.ConfigurationNotFoundError)
                // Only SerializationException is caught, so any other exception from decoding
                // reaches the caller.
                try {
                    Ok(json.decodeFromString(ConfigurationSnapshot.serializer(), stored))
                } catch (e: SerializationException) {
                    logger.e(TAG, "Stored configuration snapshot could not be read", e)
                    Err(ConfigurationError.ConfigurationSerializationError)
                }
            }

    override suspend fun storeSnapshot(snapshot: ConfigurationSnapshot) {
        // Replaces whatever was stored under the key, including a cleared empty value.
        localDataSource.saveString(SNAPSHOT_KEY, json.encodeToString(ConfigurationSnapshot.serializer(), snapshot))
    }

    override suspend fun clear() {
        // Writes empty text rather than removing the key, which readSnapshot reads as not found.
        localDataSource.saveString(SNAPSHOT_KEY, "")
    }

    private companion object {
        const val TAG = "LocalConfigurationSource"
        const val SNAPSHOT_KEY = "configuration_snapshot"
    }
}
