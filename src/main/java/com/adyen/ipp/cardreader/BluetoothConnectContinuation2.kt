/*
 * Holds the suspended state of BluetoothCardReaderConnector.connectWithRetry between resumptions.
 * invokeSuspend stores the value it is resumed with, marks the call as resumed, and re-enters
 * connectWithRetry with this object as its continuation, so that method can find its progress in
 * the fields here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes BluetoothCardReaderConnector.connectWithRetry; the sign bit of resumeState marks a resumed call.
internal class BluetoothConnectContinuation2(
    @JvmField val dumpedConnector: BluetoothCardReaderConnector,
    dumpedCompletion: ContinuationImpl?,
) : ContinuationImpl(dumpedCompletion) {
    /**
     * These spill slots are neither read nor written by this class; only connectWithRetry gives
     * them meaning.
     */
    @JvmField var saved0: Any? = null
    @JvmField var saved1: Any? = null
    @JvmField var saved2: Any? = null
    @JvmField var saved3: Any? = null
    @JvmField var saved4 = 0
    @JvmField var saved5 = 0
    @JvmField var saved6 = 0
    @JvmField var flag = false
    /**
     * Holds the value or exception the coroutine was resumed with, stored before re-entry so
     * connectWithRetry can read it.
     */
    var result: Result<Any?> = Result.success(null)
    @JvmField var resumeState = 0
    override fun invokeSuspend(dumpedResult: Result<Any?>): Any? {
        result = dumpedResult
        // OR sets only the top bit and keeps the lower state bits; for example, state 2 becomes
        // 0x80000002.
        resumeState = resumeState or Int.MIN_VALUE
        // The function cast lets this continuation be passed as the final argument of
        // connectWithRetry.
        val outcome = (dumpedConnector::connectWithRetry as (Any?, Int, Boolean, Continuation<Any?>) -> Any?)(
            null,
            0,
            false,
            this
        )
        if (outcome === COROUTINE_SUSPENDED) return outcome
        // Completion and COROUTINE_SUSPENDED are both passed back unwrapped.
        return outcome
    }
}
