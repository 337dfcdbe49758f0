/*
 * Matches TapToPayInternalEvent.KernelInitializedEvent for KStateMachine transitions. The
 * eventClass getter and match have no Kotlin bodies and are resolved in the ipp_pttp library,
 * which the companion loads at class initialization.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelInitializedMatcher : EventMatcher<TapToPayInternalEvent.KernelInitializedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Runs per instance after that load, feeding the first native call's array and this object
     * into the second.
     */
    init {
        val os = `$ipp_pttp$B65c5cd0f`()
        `$ipp_pttp$E65c5cd0f`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelInitializedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-56993228)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B65c5cd0f`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E65c5cd0f`(instance: Any?, values: Any?)
    }
}
