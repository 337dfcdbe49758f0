/*
 * Continuation that re-enters CardReaderManagerImpl.connect on resumption: it stores the incoming
 * result, sets the label's sign bit and calls connect with a null reader and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.device.CardReaderManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectContinuation2(
    @JvmField val manager: CardReaderManagerImpl, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw stored value, which is either the success value or the failure
        // wrapper.
        this.result = result.value
        // Marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        val connect: suspend (CardReader) -> Unit = manager::connect
        // Casting the suspend reference exposes its hidden continuation parameter, so the return
        // is COROUTINE_SUSPENDED or connect's result.
        return (connect as (CardReader?, Continuation<Any?>) -> Any?)(null, this)
    }
}
