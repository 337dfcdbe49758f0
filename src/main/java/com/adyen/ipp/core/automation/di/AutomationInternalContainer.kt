/*
 * Registers one AutomationEventManager singleton in a container built on the origin. It is backed
 * by a shared flow that keeps recent events for late collectors.
 */
package com.adyen.ipp.core.automation.di

import com.adyen.ipp.core.automation.AutomationEvent
import com.adyen.ipp.core.automation.AutomationEventManager
import com.adyen.ipp.core.di.Container
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Provides the [AutomationEventManager]: the events sent are replayed to the collectors of
 * [AutomationEventManager.events].
 */
internal object AutomationInternalContainer : Container(parentContainers = setOf(Container.origin)) {
    init {
        provideSingleton<AutomationEventManager> {
            object : AutomationEventManager {
                /**
                 * A collector that subscribes late first receives up to the 64 latest events.
                 */
                private val flow = MutableSharedFlow<AutomationEvent>(replay = 64)
                override val events: SharedFlow<AutomationEvent> = flow

                override fun sendAutomationEvent(event: AutomationEvent) {
                    // tryEmit does not suspend, so callers do not need to be in a coroutine.
                    flow.tryEmit(event)
                }
            }
        }
    }
}
