/*
 * Matches TapToPayInternalEvent.KernelOnlineProcessingEvent, the same declared type as
 * KernelOnlineProcessingMatcher, so which of the two accepts an event depends on their native
 * match implementations.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelOnlineProcessingAltMatcher : EventMatcher<TapToPayInternalEvent.KernelOnlineProcessingEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * The array from the first native call goes, with this instance, into the second; both calls
     * rely on the companion's earlier library load.
     */
    init {
        val os = `$ipp_pttp$Ba92205a4`()
        `$ipp_pttp$Ea92205a4`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelOnlineProcessingEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(597741090)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba92205a4`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea92205a4`(instance: Any?, values: Any?)
    }
}
