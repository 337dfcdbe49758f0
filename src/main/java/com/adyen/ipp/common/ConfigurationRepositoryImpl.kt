package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.configuration.ClearConfigurationAction
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * The configuration snapshot: the stored one first ([PrimaryConfigurationSource]), a refresh from
 * the backend as the fallback. The container binds the remote source as the change listener and
 * the system time provider as the event marker; the repository takes them as such.
 */
internal class ConfigurationRepositoryImpl(
    private val applicationScope: CoroutineScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val source: LocalConfigurationSource,
    configurationChangeListener: ConfigChangeListener,
    private val clearConfigurationAction: ClearConfigurationAction,
    eventMarker: PosEventMarker,
    override val logger: Logger,
) : ConfigurationRepository, ConfigurationRepository2 {
    override val remoteSource: RemoteConfigurationSource = configurationChangeListener as RemoteConfigurationSource
    override val configurationMapper: SystemTimeProvider = eventMarker as SystemTimeProvider
    override val stateFlow = MutableSharedFlow<ConfigurationStateHandler.ConfigurationState>(replay = 1)

    override suspend fun fetchSnapshot(source: ConfigurationRepository.Source): Result<ConfigurationSnapshot, ConfigurationError> =
        when (source) {
            PrimaryConfigurationSource -> readSnapshot()
            // The refresh runs in the application scope, so a caller that goes away does not cut
            // it short between fetching and storing.
            FallbackConfigurationSource -> applicationScope.async(dispatcherProvider.ioDispatcher) {
                ConfigurationRefreshLambda(this@ConfigurationRepositoryImpl)()
            }.await()
        }

    override suspend fun clearConfiguration() {
        withContext(dispatcherProvider.ioDispatcher) { source.clear() }
        clearConfigurationAction()
    }

    override suspend fun readSnapshot(): Result<ConfigurationSnapshot, ConfigurationError> =
        withContext(dispatcherProvider.ioDispatcher) { source.readSnapshot() }

    override suspend fun storeSnapshot(snapshot: ConfigurationSnapshot) {
        withContext(dispatcherProvider.ioDispatcher) { source.storeSnapshot(snapshot) }
    }

    override suspend fun run() {
        fetchSnapshot(FallbackConfigurationSource)
    }
}
