/*
 * Matches TapToPayEvent.UserTransactionCancelledEvent for KStateMachine, deferring eventClass and
 * the suspend match test to ipp_pttp, which the companion loads before any instance exists.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class UserTransactionCancelledMatcher : EventMatcher<TapToPayEvent.UserTransactionCancelledEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Two native calls run in order; the second receives this instance and the array the first
     * returns.
     */
    init {
        val os = `$ipp_pttp$Ba83539a6`()
        `$ipp_pttp$Ea83539a6`(this, os)
    }

    override val eventClass: KClass<TapToPayEvent.UserTransactionCancelledEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(551597961)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba83539a6`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea83539a6`(instance: Any?, values: Any?)
    }
}
