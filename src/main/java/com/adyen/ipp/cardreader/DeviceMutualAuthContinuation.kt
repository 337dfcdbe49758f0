// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthUseCaseImpl
import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending call on DeviceMutualAuthUseCaseImpl, chained to the caller's
 * continuation given to the constructor.
 */
internal class DeviceMutualAuthContinuation(
    @JvmField val useCase: DeviceMutualAuthUseCaseImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var resumeLabel = 0
    /**
     * Four untyped slots kept on this frame so their values outlive each suspension.
     */
    @JvmField var firstSpilled: Any? = null
    @JvmField var secondSpilled: Any? = null
    @JvmField var thirdSpilled: Any? = null
    @JvmField var fourthSpilled: Any? = null
    @JvmField var result: Any? = null

    /**
     * The body is external; this class contributes only the frame fields and the chain to the
     * caller.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, on class initialization, before invokeSuspend can be called.
            Loader.l(1634384283)
        }
    }
}
