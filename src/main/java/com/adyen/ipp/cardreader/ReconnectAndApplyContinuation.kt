/*
 * Continuation for ReconnectAndApplyBluetoothUseCaseImpl.reconnectAndApply, holding six untyped
 * slots, a flag, the last result and a label. When resumed it records the result, sets the label's
 * sign bit and calls reconnectAndApply with five nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.ReconnectAndApplyBluetoothUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReconnectAndApplyContinuation(
    @JvmField val useCase: ReconnectAndApplyBluetoothUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFifth: Any? = null

    @JvmField
    var savedSixth: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption.
        label = label or Int.MIN_VALUE
        // The call's return, either COROUTINE_SUSPENDED or the finished value, goes back to the
        // caller unchanged.
        return (useCase::reconnectAndApply as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, this)
    }
}
