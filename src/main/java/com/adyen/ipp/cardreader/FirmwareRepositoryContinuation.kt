/*
 * Resumes a suspended FirmwareRepositoryImpl.loadFirmwareState call, holding only the last result
 * and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FirmwareRepositoryContinuation(
    val repository: FirmwareRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var valueResult: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.valueResult = result
        // With the sign bit set, loadFirmwareState treats the call as a resumption and reuses this
        // object; for example, label 0 becomes Int.MIN_VALUE.
        labelState = labelState or Int.MIN_VALUE
        return (repository::loadFirmwareState as (Continuation<Any?>) -> Any?)(this)
    }
}
