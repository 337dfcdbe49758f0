/*
 * ConfigurationRepositoryImpl implements this next to ConfigurationRepository, so one instance
 * serves as the SDK's handler and as the refresh's view of the repository; there run() is a fetch
 * from FallbackConfigurationSource.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The configuration repository as its refresh ([ConfigurationRefreshLambda]) and its sync trigger
 * ([SyncTriggerCollector]) use it.
 */
internal interface ConfigurationRepository2 {
    val remoteSource: RemoteConfigurationSource

    val configurationMapper: SystemTimeProvider

    val logger: Logger

    /**
     * The implementation replays one state, so a late collector still gets the latest.
     */
    val stateFlow: MutableSharedFlow<ConfigurationStateHandler.ConfigurationState>

    suspend fun readSnapshot(): Result<ConfigurationSnapshot, ConfigurationError>

    suspend fun storeSnapshot(snapshot: ConfigurationSnapshot)

    /** Refreshes the configuration. */
    suspend fun run()
}
