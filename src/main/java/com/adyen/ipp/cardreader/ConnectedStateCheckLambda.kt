/*
 * Tests whether a reader state is CardReaderState.Connected and returns the answer as a boxed
 * Boolean. create stores the value in state on a new instance bound to the given completion, and
 * invoke runs that instance at once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.CardReaderState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.boxBoolean
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ConnectedStateCheckLambda(
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A null state fails the is check, so null yields false just like any other non-Connected
        // state.
        return boxBoolean((state) as? CardReaderState is CardReaderState.Connected)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ConnectedStateCheckLambda(
            completion as Continuation<Any?>
        )
        lambda.state = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(
            p1 as CardReaderState?, p2 as Continuation<Any?>
        ) as ConnectedStateCheckLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
