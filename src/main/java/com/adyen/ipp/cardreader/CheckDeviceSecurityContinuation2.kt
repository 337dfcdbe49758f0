// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.domain.CardReaderCheckDeviceSecurityUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending call on CardReaderCheckDeviceSecurityUseCaseImpl, chained to
 * the caller's continuation passed to the constructor.
 */
internal class CheckDeviceSecurityContinuation2(
    @JvmField val useCase: CardReaderCheckDeviceSecurityUseCaseImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    /**
     * Untyped slots kept on this frame so their values survive between resumptions.
     */
    @JvmField var firstSpilled: Any? = null
    @JvmField var secondSpilled: Any? = null
    @JvmField var thirdSpilled: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resumeLabel = 0

    /**
     * The body is external; this class supplies only the frame fields and the link to the calling
     * continuation.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, on class initialization, before invokeSuspend can be reached.
            Loader.l(120313425)
        }
    }
}
