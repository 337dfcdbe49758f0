/*
 * Matches TapToPayInternalEvent.KernelPinRequestedEvent, the same declared type as
 * KernelPinRequestedMatcher; what separates the two, if anything, is in the native match.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelPinRequestedAltMatcher : EventMatcher<TapToPayInternalEvent.KernelPinRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Native two-step setup per instance, run after the companion has loaded ipp_pttp: the first
     * call returns an array, which the second receives together with this object.
     */
    init {
        val os = `$ipp_pttp$Ba7cceb28`()
        `$ipp_pttp$Ea7cceb28`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelPinRequestedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1164929502)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba7cceb28`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea7cceb28`(instance: Any?, values: Any?)
    }
}
