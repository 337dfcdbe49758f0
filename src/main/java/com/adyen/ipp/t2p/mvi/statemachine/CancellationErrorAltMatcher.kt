/*
 * Matches TapToPayInternalEvent.CancellationErrorEvent for KStateMachine transitions, leaving
 * eventClass and the suspend match test to the ipp_pttp native library. It declares the same event
 * type as CancellationErrorMatcher, so the generic type alone does not tell the two apart.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class CancellationErrorAltMatcher : EventMatcher<TapToPayInternalEvent.CancellationErrorEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * One native call builds an array, and the second receives it along with this instance.
     */
    init {
        val os = `$ipp_pttp$Bf1097442`()
        `$ipp_pttp$Ef1097442`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.CancellationErrorEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-2024185641)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf1097442`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef1097442`(instance: Any?, values: Any?)
    }
}
