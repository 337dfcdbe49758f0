/*
 * Matches TapToPayInternalEvent.KernelCardSuccessEvent in KStateMachine. The companion initializer
 * loads ipp_pttp once per class load, so the constructor's native setup and later calls to the
 * native eventClass and match are linked by the time they run.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardSuccessMatcher : EventMatcher<TapToPayInternalEvent.KernelCardSuccessEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Baa8537a1`()
        `$ipp_pttp$Eaa8537a1`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardSuccessEvent>
        external get

    /**
     * Declared suspend, so it can be called only from a coroutine.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1595408557)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baa8537a1`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eaa8537a1`(instance: Any?, values: Any?)
    }
}
