/*
 * KStateMachine matcher for TapToPayInternalEvent.KernelCardRequestedEvent; its declared event
 * type is the same as that of the other KernelCardRequested matchers, leaving any distinction to
 * the native match.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardRequestedCMatcher : EventMatcher<TapToPayInternalEvent.KernelCardRequestedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Class initialization has already run the companion block, so these native calls find
     * ipp_pttp loaded; the array produced first goes into the second call.
     */
    init {
        val os = `$ipp_pttp$Ba7bed3a7`()
        `$ipp_pttp$Ea7bed3a7`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardRequestedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(714052489)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba7bed3a7`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ea7bed3a7`(instance: Any?, values: Any?)
    }
}
