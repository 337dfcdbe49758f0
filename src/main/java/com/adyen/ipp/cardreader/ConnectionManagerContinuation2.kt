/*
 * Resumes a suspended CardReaderConnectionManagerImpl.cancelPreviousTask call. It keeps three
 * saved slots, the last result and a label, and re-enters that method with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectionManagerContinuation2(
    val connectionManager: CardReaderConnectionManagerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var valueResult: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.valueResult = result
        // Setting the sign bit tells the re-entered method that this is a resumption, so it reuses
        // this object; for example, label 1 becomes 1 or Int.MIN_VALUE = -2147483647.
        labelState = labelState or Int.MIN_VALUE
        return (connectionManager::cancelPreviousTask as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
