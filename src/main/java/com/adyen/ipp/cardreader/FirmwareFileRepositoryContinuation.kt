@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.FirmwareFileRepositoryImpl
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes FirmwareFileRepositoryImpl.getFirmwareVersions; the sign bit of resumeState marks a resumed call.
class FirmwareFileRepositoryContinuation(
    @JvmField val dumpedRepository: FirmwareFileRepositoryImpl,
    dumpedCompletion: ContinuationImpl?,
) : ContinuationImpl(dumpedCompletion) {
    @JvmField var saved0: Any? = null
    @JvmField var saved1: Any? = null
    var saved2: Result<Any?> = Result.success(null)
    @JvmField var resumeState = 0
    override fun invokeSuspend(dumpedResult: Result<Any?>): Any? {
        // Kept on this object because getFirmwareVersions is called again with this continuation,
        // so it can reach the value it was resumed with.
        saved2 = dumpedResult
        resumeState = resumeState or Int.MIN_VALUE
        val outcome = (dumpedRepository::getFirmwareList as (Any?, Continuation<Any?>) -> Any?)(null, this)
        if (outcome === COROUTINE_SUSPENDED) return outcome
        // A finished outcome is already the repository's Result; it and a suspended outcome are
        // passed back unwrapped.
        return outcome
    }
}
