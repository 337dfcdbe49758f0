/*
 * Resumes a suspended calculateAvailableUpdates call on the firmware repository, keeping the
 * firmware versions, connection type and last resumed value in fields. It calls the repository
 * again with itself as the continuation and wraps a finished answer in the kotlin-result Result
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.device.mirivo.firmware.DeviceFirmwareVersions
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepositoryImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeviceFirmwareContinuation(
    @JvmField val repository: FirmwareRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var firmwareVersions: DeviceFirmwareVersions? = null
    @JvmField var connectionType: DeviceConnectionType? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set without touching the state bits, so label 2 becomes Int.MIN_VALUE +
        // 2.
        label = label or Int.MIN_VALUE
        val outcome = (repository::calculateAvailableUpdates as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
        // The suspension marker must go up unwrapped, or the caller would take it as a value
        // instead of suspending too.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The repository hands back the unboxed result value.
        return Result<Any?, Any?>(outcome)
    }
}
