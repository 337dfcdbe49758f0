/*
 * Continuation for TransactionSyncManager.syncTransactions that holds a Mutex slot, a spilled
 * value and int, the last result and the resume label across suspension. On resume it stores the
 * result, flags the label, and starts syncTransactions again through
 * startCoroutineUninterceptedOrReturn with itself as the continuation. It returns that call's
 * result directly, which is either a value or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class TransactionSyncContinuation<T : Transaction>(
    @JvmField public val manager: TransactionSyncManager<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    public var spilledValue: Any? = null

    @JvmField
    public var mutex: Mutex? = null

    @JvmField
    public var spilledInt: Int = 0

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value, so a failure is kept as its wrapper instead of being thrown here.
        this.result = result.value
        // The sign bit marks the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        // Because the call is uninterceptable, it runs on the current thread without going through
        // a dispatcher.
        return manager::syncTransactions.startCoroutineUninterceptedOrReturn(this)
    }
}
