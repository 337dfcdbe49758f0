/*
 * Continuation frame that resumes the repository's firmware fetch: on resume it stores the
 * delivered value, marks the frame and calls fetchFirmwareById again with 0 and this frame as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FirmwareRepositoryContinuation2(
    @JvmField val repository: FirmwareRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var state: Int = 0
    @JvmField var input: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        input = o.value
        // Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a flags
        // value of 1 becomes Int.MIN_VALUE + 1.
        flags = flags or Int.MIN_VALUE
        return (repository::fetchFirmwareById as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
