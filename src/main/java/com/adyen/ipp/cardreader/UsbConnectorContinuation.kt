@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.UsbCardReaderConnector

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame that re-enters connectUsbWithRetry when resumed. It stores the delivered
 * value in savedI, sets the sign bit of flags, and calls connectUsbWithRetry with null, 0, false
 * and itself, handing back what that call returns.
 */
class UsbConnectorContinuation(
    @JvmField val connector: UsbCardReaderConnector,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    @JvmField var savedFourth: Any? = null
    @JvmField var indexE: Int = 0
    @JvmField var indexF: Int = 0
    @JvmField var indexG: Int = 0
    @JvmField var flagH: Boolean = false
    @JvmField var savedI: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        savedI = o.value
        // Or-ing in Int.MIN_VALUE keeps the lower bits, so flags 3 becomes Int.MIN_VALUE + 3, a
        // negative number.
        flags = flags or Int.MIN_VALUE
        val companion = UsbCardReaderConnector.Companion
        val result = (connector::connectUsbWithRetry as (Any?, Int, Boolean, Continuation<Any?>) -> Any?)(null, 0, false, this)
        if (result === COROUTINE_SUSPENDED) return result
        // A finished result is already the connector's Result; it and COROUTINE_SUSPENDED reach
        // the caller unchanged.
        return result
    }
}
