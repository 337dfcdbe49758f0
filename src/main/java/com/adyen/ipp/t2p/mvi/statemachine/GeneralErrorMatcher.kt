/*
 * Matches TapToPayInternalEvent.GeneralErrorEvent in KStateMachine transitions. Construction runs
 * two native calls in order, the first producing an array that the second receives together with
 * this instance, and both eventClass and match are answered by the same library.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class GeneralErrorMatcher : EventMatcher<TapToPayInternalEvent.GeneralErrorEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$B4b7956f2`()
        `$ipp_pttp$E4b7956f2`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.GeneralErrorEvent>
        external get

    /**
     * Native, suspending test of whether an incoming event is accepted by this matcher.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-2142910565)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B4b7956f2`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E4b7956f2`(instance: Any?, values: Any?)
    }
}
