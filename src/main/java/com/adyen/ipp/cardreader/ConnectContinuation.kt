// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderConnectUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending call on CardReaderConnectUseCaseImpl, linked to the caller's
 * continuation so the result is passed back up the chain.
 */
internal class ConnectContinuation(
    @JvmField val useCase: CardReaderConnectUseCaseImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var resumeLabel = 0
    /**
     * Untyped values kept on the frame across resumptions.
     */
    @JvmField var firstSpilled: Any? = null
    @JvmField var secondSpilled: Any? = null
    @JvmField var result: Any? = null

    /**
     * The body is external; the fields above are the only state it keeps between resumptions.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, on class initialization, before any frame is resumed.
            Loader.l(-1964738694)
        }
    }
}
