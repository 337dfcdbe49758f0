/*
 * Matches TapToPayInternalEvent.KernelCardRequestedEvent with eventClass and the suspend match
 * test both in ipp_pttp. Construction makes two native calls, passing the array from the first,
 * together with this instance, into the second.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardRequestedBMatcher : EventMatcher<TapToPayInternalEvent.KernelCardRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Ba9a68324`()
        `$ipp_pttp$Ea9a68324`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardRequestedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        /**
         * System.loadLibrary returns without reloading when the library is already loaded by the
         * same class loader, so every matcher class can repeat this call.
         */
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(27503178)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba9a68324`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea9a68324`(instance: Any?, values: Any?)
    }
}
