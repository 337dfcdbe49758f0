/*
 * Lets KStateMachine match TapToPayInternalEvent.KernelOnlineProcessingEvent, with eventClass and
 * the suspend match test implemented in ipp_pttp. Construction runs two native setup calls, the
 * second taking this instance and the array the first returns.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelOnlineProcessingMatcher : EventMatcher<TapToPayInternalEvent.KernelOnlineProcessingEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Baa0ed1a2`()
        `$ipp_pttp$Eaa0ed1a2`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelOnlineProcessingEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        /**
         * If loading fails, class initialization fails and no instance of this matcher can be
         * made.
         */
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-241173288)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baa0ed1a2`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eaa0ed1a2`(instance: Any?, values: Any?)
    }
}
