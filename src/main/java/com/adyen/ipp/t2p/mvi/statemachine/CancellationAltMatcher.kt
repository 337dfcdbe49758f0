/*
 * Supplies KStateMachine with a matcher for CancellationEvent whose eventClass and suspend match
 * test are both native methods in ipp_pttp. The companion initializer loads that library at class
 * initialization, ahead of the constructor, whose two native setup calls would otherwise fail with
 * UnsatisfiedLinkError.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class CancellationAltMatcher : EventMatcher<CancellationEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$B4b6b3f71`()
        `$ipp_pttp$E4b6b3f71`(this, os)
    }

    override val eventClass: KClass<CancellationEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(778668271)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B4b6b3f71`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E4b6b3f71`(instance: Any?, values: Any?)
    }
}
