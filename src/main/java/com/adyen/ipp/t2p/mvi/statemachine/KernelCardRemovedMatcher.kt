/*
 * Matcher for TapToPayInternalEvent.KernelCardRemovedEvent that defers eventClass and the suspend
 * match test to native code.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardRemovedMatcher : EventMatcher<TapToPayInternalEvent.KernelCardRemovedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Runs on every construction: one native call returns an array, and the other receives that
     * array plus this instance.
     */
    init {
        val os = `$ipp_pttp$Bf2e9526f`()
        `$ipp_pttp$Ef2e9526f`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardRemovedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        /**
         * Loading here rather than per instance means the library is loaded once, when the class
         * initializes.
         */
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1495066035)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf2e9526f`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef2e9526f`(instance: Any?, values: Any?)
    }
}
