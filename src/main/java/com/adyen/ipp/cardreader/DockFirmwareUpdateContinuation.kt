/*
 * Resumes a suspended DockFirmwareManagerImpl.downloadFirmware call, keeping two object slots, a
 * FirmwareType, an int, the last result and a label across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import com.adyen.ipp.cardreader.device.firmware.FirmwareType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DockFirmwareUpdateContinuation(
    val manager: DockFirmwareManagerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var firmwareType: FirmwareType? = null
    var savedInt: Int = 0
    var valueResult: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.valueResult = result
        // The sign bit marks a resumption, so downloadFirmware reuses this object instead of
        // allocating a new continuation; for example, label 2 becomes -2147483646.
        labelState = labelState or Int.MIN_VALUE
        return (manager::downloadFirmware as (Any?, Any?, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
