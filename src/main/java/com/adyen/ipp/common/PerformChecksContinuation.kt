/*
 * Continuation for CheckPerformer.performChecks that holds one spilled value, the last result and
 * the label across suspension. On resume it stores the result, flags the label, and calls
 * performChecks again with itself, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class PerformChecksContinuation(
    @JvmField public val checker: CheckPerformer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    public var spilledValue: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value, so a failure is kept as its wrapper instead of being thrown here.
        this.result = result.value
        // The sign bit marks the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return checker.performChecks(this)
    }
}
