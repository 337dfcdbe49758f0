/*
 * Matches TapToPayEvent.PinErrorEvent for KStateMachine, with eventClass and the suspend match
 * test both implemented in the ipp_pttp library, which the companion loads when the class
 * initializes and before any instance is built.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class PinErrorMatcher : EventMatcher<TapToPayEvent.PinErrorEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Ba85168a8`()
        `$ipp_pttp$Ea85168a8`(this, os)
    }

    override val eventClass: KClass<TapToPayEvent.PinErrorEvent>
        external get

    /**
     * Declared suspend, so it can be called only from a coroutine.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1729684336)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba85168a8`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea85168a8`(instance: Any?, values: Any?)
    }
}
