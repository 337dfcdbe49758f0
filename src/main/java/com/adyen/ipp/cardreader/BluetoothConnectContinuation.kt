/*
 * Saves the state of a suspended BluetoothCardReaderConnector.connectInternal call so that it can
 * resume later. The state is two saved values, the result last delivered and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BluetoothConnectContinuation(
    val connector: BluetoothCardReaderConnector,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var savedA: Any? = null
    var savedFlag: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.label = label or java.lang.Integer.MIN_VALUE
        // Re-enters connectInternal with this object as its continuation. The MIN_VALUE bit set
        // just above lets the callee tell this resumption from a fresh call.
        return (connector::connectInternal as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
