/*
 * Gives KStateMachine a matcher for CancellationEvent, with eventClass returned natively and the
 * suspend match test run natively in ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class CancellationMatcher : EventMatcher<CancellationEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Runs after the companion initializer has loaded the library; the array from the first native
     * call is handed, with this instance, to the second.
     */
    init {
        val os = `$ipp_pttp$Bf17fda41`()
        `$ipp_pttp$Ef17fda41`(this, os)
    }

    override val eventClass: KClass<CancellationEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1008003290)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf17fda41`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef17fda41`(instance: Any?, values: Any?)
    }
}
