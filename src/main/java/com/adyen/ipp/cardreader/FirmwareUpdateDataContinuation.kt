/*
 * A continuation frame for GetFirmwareUpdateDataUseCaseImpl.updateFirmwareData. On resume it saves
 * the incoming result and calls that method again, passing itself as the continuation. Its fields
 * give the method space to keep a callback, a channel, an error and three intermediate results
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.GetFirmwareDataError
import com.adyen.ipp.cardreader.device.firmware.GetFirmwareUpdateDataUseCaseImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of
 * [GetFirmwareUpdateDataUseCaseImpl.updateFirmwareData]
 */
internal class FirmwareUpdateDataContinuation(
    val useCase: GetFirmwareUpdateDataUseCaseImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var callback: Any? = null
    var channel: Any? = null
    var firmwareError: GetFirmwareDataError? = null
    var firstResult: Any? = null
    var secondResult: Any? = null
    var thirdResult: Any? = null

    public override fun invokeSuspend(p0: kotlin.Result<Any?>): Any? {
        result = p0
        // Setting the sign bit marks the frame as resumed; for example, label 2 becomes
        // 0x80000002. The lower bits still hold the step to continue from.
        label = label or Integer.MIN_VALUE
        // Only the continuation argument carries state on re-entry; the three other arguments are
        // passed as null.
        val outcome = (useCase::updateFirmwareData as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A finished call hands back the raw value, which is wrapped into a Result here
        return Result<Any?, Any?>(outcome)
    }

    var result: kotlin.Result<Any?> = kotlin.Result.success(null)
    var label = 0
}
