@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.firmware.FirmwareFileRepositoryImpl
import io.ktor.client.content.ProgressListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds getFirmwareData's locals across suspension, including a collection and its iterator, so
 * resumption continues from the same point.
 */
internal class FirmwareDownloadContinuation3(
    private val fileRepository: FirmwareFileRepositoryImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
     /** Raw source for this continuation. */
    @JvmField
    var labelCallback: Any? = null

    /** Progress listener for this continuation. */
    @JvmField
    var progressListener: ProgressListener? = null

    /** Raw continuation callback for this continuation. */
    @JvmField
    var continuationCallback: Function1<*, *>? = null

    /** Raw target reference for this continuation. */
    @JvmField
    var pendingValue: Any? = null

    /** Raw current reference for this continuation. */
    @JvmField
    var currentRef: Any? = null

    /** Raw item reference for this continuation. */
    @JvmField
    var itemRef: Any? = null

    /** Collection reference for this continuation. */
    @JvmField
    var collection: Collection<*>? = null

    @JvmField
    var iterator: Iterator<*>? = null

    /** Raw result reference for this continuation. */
    @JvmField
    var resultVar: Any? = null

    /** Raw intermediate result for this continuation. */
    @JvmField
    var intermediateResult: Any? = null

    @JvmField
    var stateRef: Int = 0

    @JvmField
    var stateRef2: Int = 0

    @JvmField
    var stateRef3: Int = 0

    /** Raw continuation result for this continuation. */
    @JvmField
    var resultRaw: Any? = null

    /** Raw state machine flags for this continuation. */
    @JvmField
    var label: Int = 0

    /**
     * Stores the delivered result and sets the sign bit of label. getFirmwareData then treats the
     * call as a resumption at the saved step, not a fresh call.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultRaw = result.value
        this.label = label or Int.MIN_VALUE
        // Re-enters getFirmwareData with this continuation. The state it resumes from is the state
        // kept in these fields.
        return (fileRepository::getFirmwareData as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
