/*
 * Matches TapToPayInternalEvent.TransactionResultEvent for KStateMachine. Both eventClass and
 * match are native, and the companion loads their library at class initialization, so it is linked
 * before the constructor's two setup calls.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class TransactionResultMatcher : EventMatcher<TapToPayInternalEvent.TransactionResultEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Bf18df1c2`()
        `$ipp_pttp$Ef18df1c2`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.TransactionResultEvent>
        external get

    /**
     * Suspending native test of whether an event is accepted.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-451393950)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf18df1c2`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef18df1c2`(instance: Any?, values: Any?)
    }
}
