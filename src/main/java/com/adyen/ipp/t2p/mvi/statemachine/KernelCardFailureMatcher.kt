/*
 * Matches TapToPayInternalEvent.KernelCardFailureEvent. Loading ipp_pttp in the companion
 * initializer ensures the library is linked before the constructor calls its two native setup
 * methods or the state machine reads eventClass or calls match.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardFailureMatcher : EventMatcher<TapToPayInternalEvent.KernelCardFailureEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Baa934f22`()
        `$ipp_pttp$Eaa934f22`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardFailureEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Called right after loading, still inside class initialization; an exception thrown
            // here leaves the class unusable for the rest of the process.
            Loader.l(63558794)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baa934f22`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eaa934f22`(instance: Any?, values: Any?)
    }
}
