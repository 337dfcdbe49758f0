/*
 * Keeps the state of a suspended call on TransactionStore across suspension points: three spilled
 * slots, the last result and the resume label. The completion may be null. Its invokeSuspend is
 * external, and the companion's initializer calls Loader.l once at class initialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class TransactionStoreContinuation(
    @JvmField public val store: TransactionStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    public var spilledFirst: Any? = null

    @JvmField
    public var spilledSecond: Any? = null

    @JvmField
    public var spilledThird: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        init {
            Loader.l(1873648438)
        }
    }
}
