/*
 * Registers the core singletons into a container parented to Container.origin with priority -100,
 * each keyed by type and, except the application scope, by the empty name. Every factory resolves
 * what it needs through a ProviderScope of this container when it runs. The application Context
 * comes from the "application_context" provider, which AppContainer registers. The application
 * scope depends on the dispatcher provider registered here, and the foreground handler depends on
 * both that scope and the Context.
 */
package com.adyen.ipp.core.di.container

import android.app.Application
import com.adyen.ipp.core.android.BroadcastManager
import com.adyen.ipp.core.android.DefaultBroadcastManager
import com.adyen.ipp.core.android.DefaultLocaleProvider
import com.adyen.ipp.core.android.DefaultVibrationSystemInterface
import com.adyen.ipp.core.android.HostAppInfo
import com.adyen.ipp.core.android.LocaleProvider
import com.adyen.ipp.core.android.SystemTime
import com.adyen.ipp.core.android.VibrationSystemInterface
import com.adyen.ipp.core.android.app.AppForegroundHandler
import com.adyen.ipp.core.android.app.DefaultAppForegroundHandler
import com.adyen.ipp.core.android.resource.DefaultFilePathProvider
import com.adyen.ipp.core.android.resource.FilePathProvider
import com.adyen.ipp.core.android.ui.StringResourceMapper
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.coroutine.DefaultCoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.ProviderScope
import com.adyen.ipp.core.di.SingletonProvider
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationContext
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.file.FileHelper
import com.adyen.ipp.core.file.FileHelperImpl
import com.adyen.ipp.core.json.adyenJson
import com.adyen.ipp.core.localization.BackendLocalizedStringResourceMapper
import com.adyen.ipp.core.sensitivedata.DefaultSensitiveDataHolderRegistry
import com.adyen.ipp.core.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.core.startup.DefaultStartupRegistry
import com.adyen.ipp.core.startup.StartupRegistry
import com.adyen.ipp.core.startup.registerAsStartupAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * [Container] providing core dependencies such as [HostAppInfo], [Json] and the application [CoroutineScope].
 */
internal object CoreContainer : Container(
    parentContainers = setOf(Container.origin),
    priority = -100,
) {
    init {
        // provideApplicationContext throws IllegalStateException when no "application_context"
        // provider is found, so this and the other Context-based factories fail until one is
        // reachable.
        val hostAppProvider = SingletonProvider { ProviderScope(this).provideApplicationContext().let(HostAppInfo::createFromContext) }
        putProvider(HostAppInfo::class, "", hostAppProvider)

        val jsonProvider = SingletonProvider { adyenJson }
        putProvider(Json::class, "", jsonProvider)

        val coroutineDispatcherProvider = SingletonProvider { DefaultCoroutineDispatcherProvider }
        putProvider(CoroutineDispatcherProvider::class, "", coroutineDispatcherProvider)

        val coroutineScopeProvider =
            SingletonProvider {
                // SupervisorJob keeps one failed child from cancelling the whole application scope
                // and its siblings. The dispatcher is the defaultDispatcher of the
                // CoroutineDispatcherProvider registered above, found by a downward search from
                // this container.
                CoroutineScope(
                    SupervisorJob() + ProviderScope(this).provide<CoroutineDispatcherProvider>().defaultDispatcher,
                )
            }
        // "application_scope" is the name provideApplicationScope looks up upwards from
        // Container.origin.
        putProvider(CoroutineScope::class, "application_scope", coroutineScopeProvider)

        val broadcastManagerProvider = SingletonProvider { DefaultBroadcastManager(ProviderScope(this).provideApplicationContext()) }
        putProvider(BroadcastManager::class, "", broadcastManagerProvider)

        val vibrationSystemInterfaceProvider = SingletonProvider { DefaultVibrationSystemInterface(ProviderScope(this).provideApplicationContext()) }
        putProvider(VibrationSystemInterface::class, "", vibrationSystemInterfaceProvider)

        val filePathProvider = SingletonProvider { DefaultFilePathProvider(ProviderScope(this).provideApplicationContext()) }
        putProvider(FilePathProvider::class, "", filePathProvider)

        val fileHelperProvider = SingletonProvider { FileHelperImpl }
        putProvider(FileHelper::class, "", fileHelperProvider)

        // An anonymous object with an empty body, so every SystemTime member used comes from the
        // interface's defaults.
        val systemTimeProvider = SingletonProvider { object : SystemTime {} }
        putProvider(SystemTime::class, "", systemTimeProvider)

        val startupRegistryProvider = SingletonProvider { DefaultStartupRegistry() }
        putProvider(StartupRegistry::class, "", startupRegistryProvider)

        val sensitiveDataHolderRegistryProvider = SingletonProvider { DefaultSensitiveDataHolderRegistry() }
        putProvider(SensitiveDataHolderRegistry::class, "", sensitiveDataHolderRegistryProvider)

        val appForegroundHandlerProvider =
            SingletonProvider {
                with(ProviderScope(this)) {
                    // The cast throws ClassCastException if the stored Context is not an
                    // Application.
                    DefaultAppForegroundHandler(
                        scope = provideApplicationScope(),
                        context = provideApplicationContext() as Application,
                    )
                }
            }
        putProvider(AppForegroundHandler::class, "", appForegroundHandlerProvider)
        // Of the providers in this container, this is the only one passed to
        // registerAsStartupAgent, and it is passed right after being put.
        appForegroundHandlerProvider.registerAsStartupAgent()

        val localeProvider = SingletonProvider { DefaultLocaleProvider(ProviderScope(this).provideApplicationContext()) }
        putProvider(LocaleProvider::class, "", localeProvider)

        // Binds StringResourceMapper to the backend-localized implementation, which takes no
        // dependencies.
        val stringResourceMapper = SingletonProvider { BackendLocalizedStringResourceMapper() }
        putProvider(StringResourceMapper::class, "", stringResourceMapper)
    }
}
