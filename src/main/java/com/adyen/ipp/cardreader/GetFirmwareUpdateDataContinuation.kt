/*
 * Carries the suspended state of updateFirmwareData on GetFirmwareUpdateDataUseCaseImpl between
 * resumptions. When resumed it records the result and sets the sign bit of label. It then calls
 * updateFirmwareData with three nulls and itself. A COROUTINE_SUSPENDED return goes back as it is,
 * and any other value is wrapped in the michaelbull Result type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.GetFirmwareUpdateDataUseCaseImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetFirmwareUpdateDataContinuation(
    @JvmField
    val useCase: GetFirmwareUpdateDataUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var channel: Any? = null

    @JvmField
    var firmwareData: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // For example, label 3 becomes -2147483645.
        this.label = (this.label or Int.MIN_VALUE)
        // Re-enters the suspended function with this continuation.
        @Suppress("UNCHECKED_CAST")
        val updateFirmwareData =
            useCase::updateFirmwareData as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
        val outcome = updateFirmwareData(null, null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?, Any?>(outcome)
    }
}
