/*
 * Matches TapToPayEvent.UserTransactionStartedEvent, with eventClass read through a native getter
 * and the suspend match test run natively.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class UserTransactionStartedMatcher : EventMatcher<TapToPayEvent.UserTransactionStartedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        // Depends on the companion's earlier library load; the array from this call becomes the
        // second argument of the next one.
        val os = `$ipp_pttp$B4be1a570`()
        `$ipp_pttp$E4be1a570`(this, os)
    }

    override val eventClass: KClass<TapToPayEvent.UserTransactionStartedEvent>
        external get

    /**
     * Declared suspend, so only a coroutine can call it.
     */
    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-175639168)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B4be1a570`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E4be1a570`(instance: Any?, values: Any?)
    }
}
