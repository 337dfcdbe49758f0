/*
 * Matcher for TapToPayEvent.UserResultConfirmedEvent from this package, with eventClass and the
 * suspend match test implemented in ipp_pttp.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class UserResultConfirmedMatcher : EventMatcher<TapToPayEvent.UserResultConfirmedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Each instance gets a native setup: the first call returns an array, which the second takes
     * along with this instance.
     */
    init {
        val os = `$ipp_pttp$B366e29ff`()
        `$ipp_pttp$E366e29ff`(this, os)
    }

    override val eventClass: KClass<TapToPayEvent.UserResultConfirmedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            // Class initialization precedes construction, so this load is in place before that
            // setup runs.
            System.loadLibrary("ipp_pttp")
            Loader.l(981586756)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B366e29ff`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E366e29ff`(instance: Any?, values: Any?)
    }
}
