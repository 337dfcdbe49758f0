/*
 * Keeps the resume state of a suspended connect call on the connection manager. On resume,
 * invokeSuspend stores the outcome, flags label and re-enters connect with a null first argument
 * and itself. connect then reads label, result and the three saved slots to continue where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionManagerImpl
import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CardReaderConnectionManagerContinuation(
    @JvmField val connectionManager: CardReaderConnectionManagerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    var result: kotlin.Result<Any?> = kotlin.Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        val outcome = (connectionManager::connect as (Any?, Continuation<Any?>) -> Any?)(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A finished outcome is wrapped in the michaelbull Result type. COROUTINE_SUSPENDED was
        // already passed back bare above.
        return Result<Any?, Any?>(outcome)
    }
}
