/*
 * Matcher for TapToPayInternalEvent.KernelConfiguredEvent, with eventClass and the suspend match
 * test both native.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelConfiguredMatcher : EventMatcher<TapToPayInternalEvent.KernelConfiguredEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Two-step native setup run on each construction: the first call returns an array, which the
     * second receives alongside this instance.
     */
    init {
        val os = `$ipp_pttp$B64d90111`()
        `$ipp_pttp$E64d90111`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelConfiguredEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            // Runs once per class load and before any instance exists, so the library is linked
            // before the setup above.
            System.loadLibrary("ipp_pttp")
            Loader.l(-2077377781)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B64d90111`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E64d90111`(instance: Any?, values: Any?)
    }
}
