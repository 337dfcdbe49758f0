/*
 * Matcher for TapToPayInternalEvent.TransactionPreparedEvent, with eventClass and the suspend
 * match test answered by ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class TransactionPreparedMatcher : EventMatcher<TapToPayInternalEvent.TransactionPreparedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Per instance, the first native call returns an array, and the second then receives this
     * instance and that array.
     */
    init {
        val os = `$ipp_pttp$Bf1f64040`()
        `$ipp_pttp$Ef1f64040`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.TransactionPreparedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            // Placed in the companion so it runs at class initialization, which the JVM completes
            // before any constructor runs.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1700925359)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf1f64040`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef1f64040`(instance: Any?, values: Any?)
    }
}
