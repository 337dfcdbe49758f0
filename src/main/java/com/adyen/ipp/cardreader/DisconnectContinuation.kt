// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderDisconnectUseCase
import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending call on CardReaderDisconnectUseCase. Unlike the sibling
 * frames, it takes any nullable Continuation as its caller, not only a ContinuationImpl.
 */
internal class DisconnectContinuation(
    @JvmField val disconnectUseCase: CardReaderDisconnectUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Single untyped slot kept on the frame across resumptions.
     */
    @JvmField var spilled: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resumeLabel = 0

    /**
     * The body is external; this class provides only the frame state.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, on class initialization, before any frame is resumed.
            Loader.l(-1981384105)
        }
    }
}
