/*
 * Keeps the state of a suspended call on TransactionProcessor across suspension points: a Mutex
 * slot, a spilled value and int, the last result, and the label that records where to resume. Its
 * invokeSuspend is external, and the companion's initializer calls Loader.l once when the class is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

public class MutexSyncContinuation<T>(
    @JvmField public val processor: TransactionProcessor,
    completion: ContinuationImpl,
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

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        init {
            Loader.l(1963333900)
        }
    }
}
