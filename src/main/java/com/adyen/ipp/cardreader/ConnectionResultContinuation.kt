/*
 * Holds the suspended state of awaitConnectionResult on CardReaderConnectionManagerImpl and
 * resumes it. On resume it stores the incoming value and sets the sign bit of label. It then calls
 * awaitConnectionResult again with null and itself. A COROUTINE_SUSPENDED return is passed back
 * unchanged, and any other outcome is wrapped in the michaelbull Result type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Deferred

class ConnectionResultContinuation(
    @JvmField
    val manager: CardReaderConnectionManagerImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var deferredResult: Any? = null

    @JvmField
    var cancellation: CancellationException? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // ORing in Int.MIN_VALUE only sets the sign bit. For example, label 1 becomes -2147483647
        // and label 0 becomes -2147483648, and the low bits are unchanged.
        this.label = (this.label or Int.MIN_VALUE)
        // Re-enters the suspended function with this continuation.
        @Suppress("UNCHECKED_CAST")
        val awaitConnectionResult =
            manager::awaitConnectionResult as (Deferred<*>?, Continuation<Any?>) -> Any?
        val outcome = awaitConnectionResult(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?, Any?>(outcome)
    }
}
