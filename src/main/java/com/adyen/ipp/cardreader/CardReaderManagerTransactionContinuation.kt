/*
 * Carries the resume state of the manager's prepareDeviceForTransaction call. On resume it records
 * the result, sets the sign bit of label and calls prepareDeviceForTransaction again with a null
 * argument and itself. That call continues from label and savedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CardReaderManagerTransactionContinuation(
    @JvmField val manager: CardReaderManagerImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        val outcome = (manager::prepareDeviceForTransaction as (Any?, Continuation<Any?>) -> Any?)(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // An outcome that did not suspend is wrapped in kotlin.Result. COROUTINE_SUSPENDED returns
        // bare, so the caller keeps waiting.
        return Result<Any?>(outcome)
    }
}
