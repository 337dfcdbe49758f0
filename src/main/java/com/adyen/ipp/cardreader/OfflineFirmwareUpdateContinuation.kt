/*
 * Resumes a suspended OfflineDeviceFirmwareUpdateOrchestratorImpl.runUpdate call. It keeps six
 * object slots, the last result and a label between suspensions, and re-enters runUpdate with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.OfflineDeviceFirmwareUpdateOrchestratorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OfflineFirmwareUpdateContinuation(
    val orchestrator: OfflineDeviceFirmwareUpdateOrchestratorImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFifth: Any? = null
    var savedSixth: Any? = null
    var valueResult: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.valueResult = result
        // The sign bit tells runUpdate that this is a resumption, so it reuses this object instead
        // of allocating a new one; for example, label 3 becomes -2147483645.
        labelState = labelState or Int.MIN_VALUE
        return (orchestrator::runUpdate as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, this)
    }
}
