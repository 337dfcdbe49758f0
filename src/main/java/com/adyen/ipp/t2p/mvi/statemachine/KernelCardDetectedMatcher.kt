/*
 * Lets KStateMachine match TapToPayInternalEvent.KernelCardDetectedEvent, with both eventClass and
 * the suspend match test implemented in the ipp_pttp native library.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardDetectedMatcher : EventMatcher<TapToPayInternalEvent.KernelCardDetectedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    /**
     * Order matters: the first native call yields the array that the second consumes together with
     * this instance, and the companion has already loaded the library by now.
     */
    init {
        val os = `$ipp_pttp$Bf35fb86e`()
        `$ipp_pttp$Ef35fb86e`(this, os)
    }

    override val eventClass: KClass<TapToPayInternalEvent.KernelCardDetectedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(2096181246)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf35fb86e`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef35fb86e`(instance: Any?, values: Any?)
    }
}
