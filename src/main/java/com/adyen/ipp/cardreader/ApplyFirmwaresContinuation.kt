/*
 * Keeps the state of a suspended applyFirmwares call on the firmware use case: the channel,
 * firmwares, device id and last resumed value stay in fields between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.ApplyDeviceFirmwaresUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.SendChannel

class ApplyFirmwaresContinuation(
    @JvmField val useCase: ApplyDeviceFirmwaresUseCaseImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var channel: SendChannel<Any?>? = null
    @JvmField var firmwares: Any? = null
    @JvmField var deviceId: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is set and the lower bits are kept, so label 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        // Resuming re-enters applyFirmwares with null arguments and this object as the
        // continuation, and returns its answer unchanged.
        return (useCase::applyFirmwares as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
