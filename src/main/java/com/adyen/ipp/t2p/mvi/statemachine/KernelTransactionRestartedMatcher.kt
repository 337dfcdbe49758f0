/*
 * Matcher for TapToPayInternalEvent.KernelTransactionRestartedEvent, with the eventClass getter
 * and the suspend match test both implemented natively.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelTransactionRestartedMatcher : EventMatcher<TapToPayInternalEvent.KernelTransactionRestartedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Construction hands this instance, plus the array the first native call returns, to the
     * second native call.
     */
    init {
        val os = `$ipp_pttp$Baaa166a3`()
        `$ipp_pttp$Eaaa166a3`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelTransactionRestartedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            // Loading in the companion, per class, limits it to one load attempt per class
            // initialization.
            System.loadLibrary("ipp_pttp")
            Loader.l(241948698)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baaa166a3`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eaaa166a3`(instance: Any?, values: Any?)
    }
}
