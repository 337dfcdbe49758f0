/*
 * Refreshes the stored configuration snapshot from the remote source and publishes it. The remote
 * configuration is fetched first and its version is compared with the stored snapshot. On a
 * mismatch or a missing snapshot, resources are fetched and the SDK resource is decoded into a new
 * snapshot. On a match, the existing snapshot only gets a new maintenance time and payment
 * interfaces. A successful snapshot is stored and then emitted as Ready on the repository's state
 * flow. An HTTP API error falls back to the locally stored snapshot, and any error still left is
 * logged and returned.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.configuration.model.ConfigurationTagType
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError

import io.ktor.util.decodeBase64String

import kotlinx.serialization.SerializationException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ConfigurationRefreshLambda(private val configurationRepository: ConfigurationRepository2) {
    /**
     * The whole refresh is one andThen chain on the remote fetch, so a failed configuration fetch
     * skips both the resource fetch and the storing, and goes straight to the fallback check
     * below.
     */
    suspend operator fun invoke(): Result<ConfigurationSnapshot, ConfigurationError> {
        var snapshotResult: Result<ConfigurationSnapshot, ConfigurationError> = configurationRepository.remoteSource
            .fetchConfiguration()
            .andThen { remoteConfiguration ->
                val snapshotOrNull = configurationRepository.readSnapshot().get()
                // get() turns a failed local read into null, so a read error is handled like a
                // missing snapshot and forces a full rebuild.
                if (snapshotOrNull == null || snapshotOrNull.version != remoteConfiguration.version) {
                    // No stored snapshot or a different version: build a new one from the remote resources
                    val newSnapshotResult: Result<ConfigurationSnapshot, ConfigurationError> =
                        configurationRepository.remoteSource
                            .fetchResources()
                            .andThen { resourcesResponse ->
                                val configurationMapper = configurationRepository.configurationMapper
                                // Only the first resource tagged SDK is used; any later resource
                                // of that type is ignored, although all resources are still kept
                                // in the snapshot.
                                val sdkResource = resourcesResponse.resources
                                    .firstOrNull { it.type == ConfigurationTagType.SDK }
                                val sdkConfigurationResult: Result<SdkConfigurationResource, ConfigurationError> =
                                    if (sdkResource == null) {
                                        // A missing SDK resource is not an API error, so this
                                        // failure never triggers the local fallback.
                                        Err(ConfigurationError.ConfigurationNotFoundError)
                                    } else {
                                        val jsonParser = configurationMapper.jsonParser
                                        val decodeResult: Result<SdkConfigurationResource, SerializationException> =
                                            try {
                                                val decoded = sdkResource.data.decodeBase64String()
                                                Ok(jsonParser.decodeFromString(SdkConfigurationResource.Companion.serializer(), decoded))
                                            } catch (e: SerializationException) {
                                                Err(e)
                                            }
                                        // The underlying exception is logged here because mapError
                                        // below replaces it with a generic serialization error
                                        // that carries no detail.
                                        if (decodeResult.isErr) {
                                            configurationMapper.logger.e(
                                                "DefaultConfigurationMapper",
                                                "SDK Configuration resource deserialization has failed",
                                                decodeResult.error,
                                            )
                                        }
                                        decodeResult.mapError { ConfigurationError.ConfigurationSerializationError }
                                    }
                                // scheduledMaintenance is an absolute time in epoch milliseconds:
                                // with an interval of 60 minutes and a current time of 1,000,000
                                // ms, it becomes 3,600,000 + 1,000,000 = 4,600,000.
                                sdkConfigurationResult.map { sdkConfigurationResource ->
                                    ConfigurationSnapshot(
                                        version = remoteConfiguration.version,
                                        maintenanceInterval = sdkConfigurationResource.maintenanceInterval,
                                        scheduledMaintenance =
                                            sdkConfigurationResource.maintenanceInterval.toDuration(DurationUnit.MINUTES).inWholeMilliseconds +
                                                configurationMapper.systemTime.currentTimeMillis(),
                                        resources = resourcesResponse.resources,
                                        paymentInterfaces = remoteConfiguration.paymentInterfaces,
                                        safMaxPendingCaptures = sdkConfigurationResource.safMaxPendingCaptures,
                                        sdkVersion = "2.15.0",
                                        disableCardReaderPin = sdkConfigurationResource.disableCardReaderPin,
                                        nexoResponseDataFormat = sdkConfigurationResource.nexoResponseDataFormat,
                                    )
                                }
                            }
                    // The snapshot is stored only on success, so a failed rebuild leaves the
                    // previously stored snapshot unchanged.
                    if (newSnapshotResult.isOk) {
                        configurationRepository.storeSnapshot(newSnapshotResult.value)
                    }
                    newSnapshotResult
                } else {
                    // Same version: only refresh the maintenance schedule and payment interfaces
                    val updatedSnapshot = snapshotOrNull.copy(
                        scheduledMaintenance =
                            snapshotOrNull.maintenanceInterval.toDuration(DurationUnit.MINUTES).inWholeMilliseconds +
                                configurationRepository.configurationMapper.systemTime.currentTimeMillis(),
                        paymentInterfaces = remoteConfiguration.paymentInterfaces
                    )
                    // Storing here keeps the version and resources, and only shifts the next
                    // maintenance time forward from now.
                    configurationRepository.storeSnapshot(updatedSnapshot)
                    Ok(updatedSnapshot)
                }
            }

        if (snapshotResult.isErr) {
            val error = snapshotResult.error
            // Only an HTTP error wrapped in ConfigurationApiError falls back to the local
            // snapshot; not-found and serialization errors are returned as they are.
            if (error is ConfigurationError.ConfigurationApiError && error.apiError is ApiError.HttpError) {
                configurationRepository.logger.i(
                    "ConfigurationRepository",
                    "Fallback to local config due to `${error.toLoggableErrorString()}`.",
                )
                // If there is no usable local snapshot, the error from readSnapshot replaces the
                // HTTP error, and that is the error logged and returned.
                snapshotResult = configurationRepository.readSnapshot()
            }
        }

        // Both freshly built snapshots and fallback snapshots are emitted, so listeners cannot
        // tell which source the snapshot came from.
        if (snapshotResult.isOk) {
            configurationRepository.stateFlow.emit(ConfigurationStateHandler.ConfigurationState.Ready(snapshotResult.value))
        }

        // This check runs after the fallback, so a successful fallback logs only the info line and
        // no error.
        if (snapshotResult.isErr) {
            configurationRepository.logger.e(
                "ConfigurationRepository",
                "Error getting remote snapshot: `${snapshotResult.error.toLoggableErrorString()}`.",
            )
        }

        return snapshotResult
    }
}
