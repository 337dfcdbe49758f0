/*
 * Matches TapToPayInternalEvent.KernelCardDetectedEvent, the same declared event type as
 * KernelCardDetectedMatcher; any difference between the two lies in the native match. The
 * companion loads ipp_pttp before the constructor reaches its native setup pair.
 */
package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.t2p.mvi.statemachine.internal.TapToPayInternalEvent
import valneren.Loader
import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.event.EventMatcher

class KernelCardDetectedAltMatcher : EventMatcher<TapToPayInternalEvent.KernelCardDetectedEvent> {
    // Filled in by the native setup in the constructor.
    @JvmField
    var matchedEventClass: KClass<*>? = null

    init {
        val os = `$ipp_pttp$Bf272ec70`()
        `$ipp_pttp$Ef272ec70`(this, os)
    }

    /**
     * The getter is native, so every read crosses into ipp_pttp rather than reading a stored
     * field.
     */
    override val eventClass: KClass<TapToPayInternalEvent.KernelCardDetectedEvent>
        external get

    override external suspend fun match(event: Event): Boolean

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-747086717)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf272ec70`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef272ec70`(instance: Any?, values: Any?)
    }
}
