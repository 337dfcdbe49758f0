/*
 * Registers the configuration objects as singletons in a DI container that can also resolve from
 * LocalDataContainer and NetworkContainer, which supply the remote API, local storage, Json and
 * Logger. The repository is the hub: it combines the local source, the remote change listener, the
 * clear action and the event marker. Both the state handler and the configuration handler are then
 * served from that repository singleton.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.common.ConfigChangeListener
import com.adyen.ipp.common.ConfigurationHandlerImpl
import com.adyen.ipp.common.ConfigurationRepository
import com.adyen.ipp.common.ConfigurationRepositoryImpl
import com.adyen.ipp.common.LocalConfigurationSource
import com.adyen.ipp.common.LocalConfigurationSourceImpl
import com.adyen.ipp.common.PosEventMarker
import com.adyen.ipp.common.RemoteConfigurationSource
import com.adyen.ipp.common.SystemTimeProvider
import com.adyen.ipp.core.android.SystemTime
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.LocalDataContainer
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.configuration.ClearConfigurationAction
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import kotlinx.serialization.json.Json

internal object ConfigurationContainer : Container(
    parentContainers = setOf(
        LocalDataContainer,
        NetworkContainer
    )
) {

    init {
        // The remote source is registered only under the ConfigChangeListener type, so the
        // repository sees it as a listener backed by SoftPosConfigApi.
        provideSingleton<ConfigChangeListener> {
            RemoteConfigurationSource(
                api = provide<SoftPosConfigApi>()
            )
        }

        provideSingleton<LocalConfigurationSource> {
            LocalConfigurationSourceImpl(
                localDataSource = provide<LocalDataSource>(),
                json = provide<Json>(),
                logger = provide<Logger>()
            )
        }

        // SystemTimeProvider fills the PosEventMarker role and is built from system time, the
        // shared Json parser and the Logger.
        provideSingleton<PosEventMarker> {
            SystemTimeProvider(
                systemTime = provide<SystemTime>(),
                jsonParser = provide<Json>(),
                logger = provide<Logger>(),
            )
        }

        // Runs on the shared application scope with dispatchers from CoroutineDispatcherProvider.
        // All its collaborators come from the singletons registered above or from the parent
        // containers.
        provideSingleton<ConfigurationRepository> {
            ConfigurationRepositoryImpl(
                applicationScope = provideApplicationScope(),
                dispatcherProvider = provide<CoroutineDispatcherProvider>(),
                source = provide<LocalConfigurationSource>(),
                configurationChangeListener = provide<ConfigChangeListener>(),
                clearConfigurationAction = provide<ClearConfigurationAction>(),
                eventMarker = provide<PosEventMarker>(),
                logger = provide<Logger>(),
            )
        }

        // No new object is built here: the state handler is the repository itself, which compiles
        // only because ConfigurationRepository is a subtype of ConfigurationStateHandler.
        provideSingleton<ConfigurationStateHandler> {
            provide<ConfigurationRepository>()
        }

        // ConfigurationHandlerImpl wraps the repository singleton rather than building its own.
        provideSingleton<ConfigurationHandler> {
            ConfigurationHandlerImpl(configurationRepository = provide<ConfigurationRepository>())
        }
    }
}
