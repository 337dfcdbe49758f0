/*
 * Matches TapToPayInternalEvent.KernelTransactionStartedEvent in KStateMachine; the generic type
 * fixes which event class it declares, while acceptance is decided by the native suspend match in
 * ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelTransactionStartedMatcher : EventMatcher<TapToPayInternalEvent.KernelTransactionStartedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Needs the library loaded by the companion; passes the first call's array and this instance
     * to the second.
     */
    init {
        val os = `$ipp_pttp$B654f6710`()
        `$ipp_pttp$E654f6710`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelTransactionStartedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(937197637)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B654f6710`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E654f6710`(instance: Any?, values: Any?)
    }
}
