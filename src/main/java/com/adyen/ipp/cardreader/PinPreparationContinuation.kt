// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.pinencryption.DefaultCardReaderPinPreparation
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending call on DefaultCardReaderPinPreparation, chained to the
 * caller's continuation passed to the constructor.
 */
internal class PinPreparationContinuation(
    @JvmField val preparation: DefaultCardReaderPinPreparation,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var resumeLabel = 0
    /**
     * Typed slot for an SCRPHandler kept on the frame between resumptions.
     */
    @JvmField var handler: SCRPHandler? = null
    /**
     * Untyped slot kept alongside the handler.
     */
    @JvmField var spilled: Any? = null
    @JvmField var result: Any? = null

    /**
     * The body is external; this class supplies only the frame fields and the caller link.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, on class initialization, before invokeSuspend can be reached.
            Loader.l(74783096)
        }
    }
}
