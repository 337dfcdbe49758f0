/*
 * Matches TapToPayInternalEvent.KernelCardRequestedEvent, the event type also declared by
 * KernelCardRequestedMatcher and the B and C variants, so only the native match can tell them
 * apart.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardRequestedAltMatcher : EventMatcher<TapToPayInternalEvent.KernelCardRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Baafb9da0`()
        `$ipp_pttp$Eaafb9da0`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardRequestedEvent>
        external get

    /**
     * Suspending native test; a KStateMachine transition built with this matcher reacts only to
     * events it accepts.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1432597666)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baafb9da0`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eaafb9da0`(instance: Any?, values: Any?)
    }
}
