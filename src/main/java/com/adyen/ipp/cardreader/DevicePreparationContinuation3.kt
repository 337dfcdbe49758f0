/*
 * Keeps the suspended state of DevicePreparationManagerImpl.prepareDevice between resumptions.
 * invokeSuspend stores the resumption result in saved6, sets the top bit of resumeState, and calls
 * prepareDevice again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes DevicePreparationManagerImpl.prepareDevice; the sign bit of resumeState marks a resumed call.
internal class DevicePreparationContinuation3(
    @JvmField val dumpedManager: DevicePreparationManagerImpl,
    dumpedCompletion: ContinuationImpl?,
) : ContinuationImpl(dumpedCompletion) {
    /**
     * These slots are neither read nor written by this class; only prepareDevice gives them
     * meaning.
     */
    @JvmField var saved0: Any? = null
    @JvmField var saved1: Any? = null
    @JvmField var saved2: Any? = null
    @JvmField var saved3: Any? = null
    @JvmField var saved4: Any? = null
    @JvmField var saved5: Any? = null
    var saved6: Result<Any?> = Result.success(null)
    @JvmField var resumeState = 0
    override fun invokeSuspend(dumpedResult: Result<Any?>): Any? {
        saved6 = dumpedResult
        // OR keeps the low bits of the state; for example, state 1 becomes 0x80000001.
        resumeState = resumeState or Int.MIN_VALUE
        val outcome = (dumpedManager::prepareDevice as (Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this
        )
        // A suspension marker and a finished value are both returned unchanged.
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return outcome
    }
}
