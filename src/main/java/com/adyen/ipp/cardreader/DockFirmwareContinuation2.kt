/*
 * Resumes a suspended fetchFirmwareForDock call on the firmware repository, holding the dock type,
 * firmware version and last resumed value between suspensions. It wraps a finished answer in the
 * kotlin-result Result type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepositoryImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DockFirmwareContinuation2(
    @JvmField val repository: FirmwareRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var dockType: DockType? = null
    @JvmField var firmwareVersion: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes, so label 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        val outcome = (repository::fetchFirmwareForDock as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
        // Passing the marker through unwrapped lets the caller suspend as well.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The repository hands back the unboxed result value.
        return Result<Any?, Any?>(outcome)
    }
}
