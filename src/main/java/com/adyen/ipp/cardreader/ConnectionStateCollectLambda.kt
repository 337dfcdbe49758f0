/*
 * Collects the connection manager's connectionState flow into a DevicePreparationCollector built
 * around the DevicePreparationManagerImpl. State 0 builds the collector and starts collect. State
 * 1 is reached only when collect resumes, and it only rethrows a delivered failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ConnectionStateCollectLambda(
    val manager: DevicePreparationManagerImpl,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val connectionState = manager.connectionManager.connectionState
                val collector = DevicePreparationCollector(manager)
                // label is set before collect starts so that, if collect suspends, the resumption
                // lands in state 1 instead of starting a second collection.
                label = 1
                // Calls the suspending collect with this lambda as its continuation.
                val collect = connectionState::collect as (Any?, Continuation<Any?>) -> Any?
                if (collect(collector, this) == COROUTINE_SUSPENDED) {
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

        // Reaching this line means collect came back normally, which cannot happen for a collect
        // typed to return Nothing, so that case is reported with KotlinNothingValueException.
        throw KotlinNothingValueException()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConnectionStateCollectLambda(
            manager, completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(null, p2 as Continuation<Any?>) as ConnectionStateCollectLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
