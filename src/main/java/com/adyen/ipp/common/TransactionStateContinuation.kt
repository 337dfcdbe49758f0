/*
 * Keeps the state of a suspended call on TransactionRepository across suspension points: four
 * spilled slots, the last result, and the label that records where to resume. Its invokeSuspend is
 * external, and the companion's initializer calls Loader.l once when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class TransactionStateContinuation(
    @JvmField public val repository: TransactionRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    public var spilledFirst: Any? = null

    @JvmField
    public var spilledSecond: Any? = null

    @JvmField
    public var spilledThird: Any? = null

    @JvmField
    public var spilledFourth: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        init {
            Loader.l(-1776335687)
        }
    }
}
