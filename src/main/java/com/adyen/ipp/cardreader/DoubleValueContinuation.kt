/*
 * Keeps the resume state for the emit call of FirmwareProgressCollector, which takes a Double
 * progress value. Resuming stores the incoming result and sets the sign bit of label. It then
 * calls emit again with 0.0 and this continuation and returns whatever emit returns, including a
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DoubleValueContinuation(
    @JvmField
    val collector: FirmwareProgressCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var value: Double = 0.0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = (this.label or Int.MIN_VALUE)
        // Re-enters the suspended function with this continuation.
        @Suppress("UNCHECKED_CAST")
        val emitProgress = collector::emit as (Double, Continuation<Any?>) -> Any?
        return emitProgress(0.0, this)
    }
}
