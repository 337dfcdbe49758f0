/*
 * Declares a stream of automation events and a sender, plus a companion that hands out one
 * implementation resolved through a delegate backed by AutomationContainer.
 */
package com.adyen.ipp.core.automation

import android.content.Context
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.AppContainer
import com.adyen.ipp.core.di.container.AutomationContainer
import com.adyen.ipp.core.di.propertyDelegateProvider
import kotlinx.coroutines.flow.Flow

public interface AutomationEventManager {
    public val events: Flow<AutomationEvent>

    public fun sendAutomationEvent(event: AutomationEvent)

    public companion object {
        @Suppress("UNCHECKED_CAST")
        private val manager: AutomationEventManager by propertyDelegateProvider(
            AutomationContainer,
            AutomationEventManager::class,
            "",
            Container.Direction.Downwards
        )

        // AppContainer is initialized before manager is first read; an exception from either step
        // becomes a failed Result instead of being thrown.
        public fun getInstance(context: Context): Result<AutomationEventManager> = runCatching {
            AppContainer.initialize(context)
            manager
        }
    }
}
