/*
 * Matches TapToPayInternalEvent.KernelPinEnteringEvent; both eventClass and the suspend match test
 * live in native code.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelPinEnteringMatcher : EventMatcher<TapToPayInternalEvent.KernelPinEnteringEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Relies on the companion having loaded ipp_pttp; the first call's array and this instance are
     * then passed together to the second call.
     */
    init {
        val os = `$ipp_pttp$Ba8ab9fa5`()
        `$ipp_pttp$Ea8ab9fa5`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelPinEnteringEvent>
        external get

    /**
     * Native suspending test of whether an incoming event fires the transition that uses this
     * matcher.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1627807854)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba8ab9fa5`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea8ab9fa5`(instance: Any?, values: Any?)
    }
}
