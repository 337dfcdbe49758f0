/*
 * Matches TapToPayInternalEvent.KernelPinRequestedEvent for KStateMachine. The companion loads
 * ipp_pttp during class initialization, which precedes construction, so the constructor's two
 * native calls and the native eventClass and match are linked before use.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelPinRequestedMatcher : EventMatcher<TapToPayInternalEvent.KernelPinRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Ba9986ba3`()
        `$ipp_pttp$Ea9986ba3`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelPinRequestedEvent>
        external get

    /**
     * Called by the state machine from a coroutine; the result says whether this event is
     * accepted.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-723738865)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba9986ba3`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea9986ba3`(instance: Any?, values: Any?)
    }
}
