/*
 * Keeps the application Context in a single container under Container.origin with priority -100.
 * initialize must run before getInstance, which otherwise throws IllegalStateException.
 */
package com.adyen.ipp.core.di.container

import android.content.Context
import com.adyen.ipp.core.android.ipc.verifyProcess
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.SingletonProvider

/**
 * Dependency container holding the application [Context].
 * During initialization, [AppContainer] will store the [Context].
 */
internal class AppContainer private constructor(context: Context) : Container(
    parentContainers = setOf(Container.origin),
    priority = -100,
) {

    companion object {
        private var instance: AppContainer? = null
            private set

        fun getInstance(): AppContainer {
            return checkNotNull(instance) { "AppContainer has not been initialized yet." }
        }

        fun initialize(context: Context) {
            context.verifyProcess()

            // Only the first call builds the instance; later Contexts are ignored, and
            // applicationContext is stored rather than the Context passed in.
            if (instance == null) {
                instance = AppContainer(context.applicationContext)
            }
        }
    }

    init {
        // The name "application_context" is the one provideApplicationContext requests.
        val appContextProvider = SingletonProvider { context }
        putProvider(Context::class, "application_context", appContextProvider)
    }
}
