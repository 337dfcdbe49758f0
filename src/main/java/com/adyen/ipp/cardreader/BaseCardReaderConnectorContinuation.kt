/*
 * Holds the resume state of a suspended connector close call: invokeSuspend records the result,
 * flags label and calls close again with itself, so close can pick up label, result and savedValue
 * and continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BaseCardReaderConnectorContinuation<T>(
    @JvmField val connector: BaseCardReaderConnector<*>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        // Whatever close returns, including the suspension marker, goes straight back to the
        // caller.
        return (connector::close as (Continuation<Any?>) -> Any?)(this)
    }
}
