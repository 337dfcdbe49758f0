/*
 * Resumes DeviceManagerLocal.firmwareUpdateState and saves nothing here but the last result and
 * the label. invokeSuspend stores the result, sets the sign bit of label and calls
 * firmwareUpdateState with this object as its only argument. The parent continuation may be any
 * Continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.DeviceManagerLocal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FirmwareUpdateStateContinuation2(
    val manager: DeviceManagerLocal,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return (manager::firmwareUpdateState as (Continuation<Any?>) -> Any?)(this)
    }
}
