/*
 * Resumes a suspended UsbCardReaderConnector.connectInternal call and turns its plain return value
 * into a kotlin-result Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.UsbCardReaderConnector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UsbConnectContinuation(
    val connector: UsbCardReaderConnector,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedFlag: Boolean = false
    var valueResult: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.valueResult = result
        // Marks a resumption through the sign bit so connectInternal reuses this object; for
        // example, label 1 becomes -2147483647.
        labelState = labelState or Int.MIN_VALUE
        val outcome = (connector::connectInternal as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
        // COROUTINE_SUSPENDED is passed straight back so the caller suspends too; only a completed
        // value is wrapped below.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return com.github.michaelbull.result.Result<Any?, Any?>(outcome)
    }
}
