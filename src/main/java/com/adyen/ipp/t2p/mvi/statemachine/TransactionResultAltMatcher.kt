/*
 * Matches TapToPayInternalEvent.TransactionResultEvent, the same declared type as
 * TransactionResultMatcher; any difference in which events the two accept lies in the native
 * match.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class TransactionResultAltMatcher : EventMatcher<TapToPayInternalEvent.TransactionResultEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Runs after the companion has loaded ipp_pttp; the first native call's array is passed, with
     * this instance, to the second.
     */
    init {
        val os = `$ipp_pttp$Bf0930e43`()
        `$ipp_pttp$Ef0930e43`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.TransactionResultEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(461092661)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf0930e43`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef0930e43`(instance: Any?, values: Any?)
    }
}
