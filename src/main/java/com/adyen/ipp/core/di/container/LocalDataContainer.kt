/*
 * Registers resource, system-property and system-size managers as singletons in a container whose
 * parent is LoggerContainer. The factories take the application Context and scope from the
 * "application_context" and "application_scope" providers. SystemSizeManagerImpl also takes the
 * SystemPropertiesManager registered in this container and a logger looked up with provide().
 */
package com.adyen.ipp.core.di.container

import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.android.resource.ResourceManagerImpl
import com.adyen.ipp.core.android.system.SystemPropertiesManager
import com.adyen.ipp.core.android.system.SystemPropertiesManagerImpl
import com.adyen.ipp.core.android.system.SystemSizeManager
import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.ProviderScope
import com.adyen.ipp.core.di.SingletonProvider
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationContext
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.logging.api.di.LoggerContainer

/**
 * Every binding here uses the empty name, so a lookup only needs the type.
 */
object LocalDataContainer : Container(
    parentContainers = setOf(LoggerContainer),
) {

    init {
        // ResourceManager
        val resourceManagerProvider =
            SingletonProvider {
                ResourceManagerImpl(ProviderScope(this).provideApplicationContext())
            }
        putProvider(ResourceManager::class, "", resourceManagerProvider)

        // SystemPropertiesManager
        val systemPropertiesManagerProvider =
            SingletonProvider {
                SystemPropertiesManagerImpl(ProviderScope(this).provideApplicationContext())
            }
        putProvider(SystemPropertiesManager::class, "", systemPropertiesManagerProvider)

        // SystemSizeManager
        val systemSizeManagerProvider =
            SingletonProvider {
                with(ProviderScope(this)) {
                    // systemPropertiesManager and logger are found by their inferred parameter
                    // types, with the empty name, searching downwards. A missing one throws
                    // IllegalStateException when this factory runs.
                    SystemSizeManagerImpl(
                        context = provideApplicationContext(),
                        scope = provideApplicationScope(),
                        systemPropertiesManager = provide(),
                        logger = provide(),
                    )
                }
            }
        putProvider(SystemSizeManager::class, "", systemSizeManagerProvider)
    }
}
