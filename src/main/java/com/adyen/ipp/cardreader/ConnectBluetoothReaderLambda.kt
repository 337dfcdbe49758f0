/*
 * Closes a BluetoothCardReaderConnector inside a two-argument suspending lambda that finishes with
 * Unit. invoke ignores its first argument, builds a new instance through create bound to the
 * caller's continuation, and runs its first step. invokeSuspend is a state machine: state 0 calls
 * close, and state 1 only rethrows a failure delivered on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.connector.BaseCardReaderConnector
import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ConnectBluetoothReaderLambda(
    val connector: BluetoothCardReaderConnector,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // label becomes 1 before close is called, so a suspended close resumes into the
                // state-1 branch instead of calling close again.
                this.label = 1
                if ((connector::close as (Continuation<Any?>) -> Any?)(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConnectBluetoothReaderLambda(
            connector, completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(null, p2 as Continuation<Any?>) as ConnectBluetoothReaderLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
