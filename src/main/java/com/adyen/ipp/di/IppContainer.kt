/*
 * Binds the startup coordinator, authentication, uncaught-exception logging, the remote calls and
 * an empty monitoring manager, each through singleton, with what they need resolved from this
 * container.
 */
package com.adyen.ipp.di

import com.adyen.ipp.authentication.AuthenticationHandler
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.logging.api.di.LoggerContainer
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.adyen.ipp.logging.LoggingExceptionHandler
import com.adyen.ipp.maa.api.MonitoringManager
import com.adyen.ipp.startup.DefaultStartupCoordinator
import com.adyen.ipp.startup.StartupCoordinator

/**
 * The dependencies of the SDK's service, built on the core and logger containers.
 */
internal object IppContainer : Container(setOf(CoreContainer, LoggerContainer)) {
    init {
        singleton<StartupCoordinator> { DefaultStartupCoordinator(provideApplicationScope()) }

        singleton { AuthenticationHandler() }

        // The logger is resolved only on first use, and the default handler is read when this
        // lambda runs, so this handler chains to the one installed at that moment.
        singleton { LoggingExceptionHandler(lazy { provide() }, Thread.getDefaultUncaughtExceptionHandler()) }

        singleton<InPersonPaymentsRemote> { InPersonPaymentsRemoteImpl(lazy { provide() }) }

        // An object with no members of its own satisfies MonitoringManager.
        singleton<MonitoringManager> { object : MonitoringManager {} }
    }
}
