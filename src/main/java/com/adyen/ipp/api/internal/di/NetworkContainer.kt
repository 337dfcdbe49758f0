/*
 * Registers four singleton bindings in this container's init block: Ktor-backed checkout and
 * configuration APIs, a seed data source, and a configuration refresher. Each factory gets its
 * constructor arguments from provide(container), with LoggerContainer and NetworkingContainer
 * named as parent containers. The seed data source depends on the SoftPosConfigApi binding
 * declared above it. The refresher binding is also registered as a startup agent.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.configuration.data.api.SoftPosConfigApi
import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi
import com.adyen.ipp.common.ConfigurationRefresher
import com.adyen.ipp.common.ConfigurationSeedRemoteDataSource
import com.adyen.ipp.common.DefaultConfigurationRefresher
import com.adyen.ipp.common.KtorCheckoutPosApi
import com.adyen.ipp.common.KtorSoftPosConfigApi
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.logging.api.di.LoggerContainer
import com.adyen.ipp.core.startup.registerAsStartupAgent
import com.adyen.ipp.networking.api.di.NetworkingContainer
import com.adyen.ipp.networking.api.seed.SeedRemoteDataSource

/**
 * DI container for providing implementations of
 * - [CheckoutPosApi]
 * - [SoftPosConfigApi]
 * - [SeedRemoteDataSource]
 */
internal object NetworkContainer : Container(
    parentContainers = setOf(
            LoggerContainer,
            NetworkingContainer,
    ),
) {
    init {
        // Captured once so every factory lambda below passes this container object to provide.
        val container = this

        singleton<CheckoutPosApi> {
            // The three arguments are positional, so their order must match KtorCheckoutPosApi's
            // constructor parameters; each type is inferred from that parameter.
            KtorCheckoutPosApi(
                provide(container),
                provide(container),
                provide(container),
            )
        }

        singleton<SoftPosConfigApi> {
            KtorSoftPosConfigApi(
                logger = provide(container),
                client = provide(container),
                traceParentPspReferenceRepositoryHelper = provide(container),
            )
        }

        singleton<SeedRemoteDataSource> {
            // Its softPosConfigApi argument resolves to the SoftPosConfigApi singleton bound just
            // above.
            ConfigurationSeedRemoteDataSource(
                softPosConfigApi = provide(container),
                logger = provide(container),
            )
        }

        // Registered as a startup agent
        singleton<ConfigurationRefresher> {
            // The logger argument asks for the binding tagged "logger_logcat", not the untagged
            // logger. groupingLogger is passed as a separate dependency.
            DefaultConfigurationRefresher(
                coroutineDispatcherProvider = provide(container),
                appForegroundHandler = provide(container),
                connectivityStateHandler = provide(container),
                authenticationStateHandler = provide(container),
                softPosAppConfigurationApi = provide(container),
                groupingLogger = provide(container),
                logger = provide(container, tag = "logger_logcat"),
            )
        }.registerAsStartupAgent()
    }
}
