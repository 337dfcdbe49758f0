/*
 * Keeps CardReaderConnectionManagerImpl.connectWith suspended between steps. It holds four saved
 * object slots, a saved flag, the last result and a resultState word. invokeSuspend records the
 * result, sets the top bit of resultState and calls connectWith again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import android.os.Parcelable
import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectionManagerConnectContinuation<T>(
    val connectionManager: CardReaderConnectionManagerImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFlag: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function.
        this.resultState = this.resultState or java.lang.Integer.MIN_VALUE
        val connectWith: suspend (CardReaderConnector<Parcelable>, Parcelable, Boolean, suspend (MirivoCardReader) -> Unit) -> Any? =
            connectionManager::connectWith
        // The suspending reference is cast to a plain function whose last parameter is the
        // continuation, which is how a suspend function is called from non-suspending code.
        return (connectWith as (Any?, Any?, Boolean, Any?, Continuation<Any?>) -> Any?)(null, null, false, null, this)
    }
}
