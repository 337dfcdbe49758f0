package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.core.android.app.AppForegroundHandler
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler

/**
 * The configuration refresher with what it follows (foreground, connectivity, authentication) and
 * the configuration API; like those handlers, it declares no member of its own.
 */
internal class DefaultConfigurationRefresher(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appForegroundHandler: AppForegroundHandler,
    private val connectivityStateHandler: ConnectivityStateHandler,
    private val authenticationStateHandler: AuthenticationStateHandler,
    private val softPosAppConfigurationApi: SoftPosConfigApi,
    private val groupingLogger: Logger,
    private val logger: Logger,
) : ConfigurationRefresher
