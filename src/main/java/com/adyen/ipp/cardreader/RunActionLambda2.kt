/*
 * A two-argument coroutine lambda that calls a plain action and returns Unit, with no suspension
 * point. create and invoke each build a new instance bound to the given continuation. The same
 * action is therefore reused by every run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class RunActionLambda2(
    val action: () -> Unit,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RunActionLambda2(action, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        RunActionLambda2(action, p2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed start result is thrown before the action runs, so the action is skipped in that
        // case.
        result.getOrThrow()
        action()
        return Unit
    }
}
