/*
 * Matches TapToPayInternalEvent.KernelCardRequestedEvent, with both the eventClass getter and the
 * suspend match test implemented natively in ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardRequestedMatcher : EventMatcher<TapToPayInternalEvent.KernelCardRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Each new instance is set up natively: the first call returns an array, and the second call
     * is given this instance and that array.
     */
    init {
        val os = `$ipp_pttp$Bab72039f`()
        `$ipp_pttp$Eab72039f`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardRequestedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(371458394)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bab72039f`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eab72039f`(instance: Any?, values: Any?)
    }
}
