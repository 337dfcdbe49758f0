/*
 * Matches TapToPayInternalEvent.CancellationErrorEvent; the type parameter only fixes the declared
 * event class, while which events pass is decided by the native suspend match.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class CancellationErrorMatcher : EventMatcher<TapToPayInternalEvent.CancellationErrorEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$B63ec3513`()
        `$ipp_pttp$E63ec3513`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.CancellationErrorEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        /**
         * Placed in the companion so it runs once per class load, before any instance exists and
         * before any native method of this class is called.
         */
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1621350677)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B63ec3513`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E63ec3513`(instance: Any?, values: Any?)
    }
}
