/*
 * Matches TapToPayEvent.KernelPinProcessingEvent, a type from this package's TapToPayEvent rather
 * than the internal event set, with eventClass and the suspend match test implemented in ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelPinProcessingMatcher : EventMatcher<TapToPayEvent.KernelPinProcessingEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Runs after the companion load; the second native call receives this instance and the first
     * call's array.
     */
    init {
        val os = `$ipp_pttp$Ba8435127`()
        `$ipp_pttp$Ea8435127`(this, os)
    }

    override val eventClass: KClass<TapToPayEvent.KernelPinProcessingEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1581822802)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba8435127`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea8435127`(instance: Any?, values: Any?)
    }
}
