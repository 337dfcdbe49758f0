/*
 * Holds the suspended state of FirmwareDownloadUseCaseImpl.download: the Firmware, a download
 * file, a temp file, five more saved values, the last result and the label. invokeSuspend stores
 * the result, sets the sign bit of label and re-enters download. It passes this object, and so
 * everything saved on it, as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCaseImpl
import com.adyen.ipp.cardreader.device.firmware.Firmware
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FirmwareDownloadContinuation2(
    val useCase: FirmwareDownloadUseCaseImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var firmware: Firmware? = null
    var savedB: Any? = null
    var downloadFile: File? = null
    var savedD: Any? = null
    var savedE: Any? = null
    var savedF: Any? = null
    var tempFile: File? = null
    var savedG: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return (useCase::download as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
