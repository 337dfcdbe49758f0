/*
 * Suspend lambda that turns the binder's callback-based stopBluetoothDiscovery into a suspending
 * call. It wraps its own intercepted continuation in a cancellable continuation, hands that to the
 * binder through DeviceManagerLocalToCallback, and suspends until the callback resumes it. On
 * resume at label 1 a failure is rethrown, otherwise it returns Unit. The binder arrives as
 * create's value argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder
import com.adyen.ipp.cardreader.device.DeviceManagerLocalToCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

import kotlinx.coroutines.CancellableContinuationImpl

class StopDiscoveryLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var binder: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = StopDiscoveryLambda(completion as Continuation<Any?>)
        instance.binder = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StopDiscoveryLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val binder = binder as DeviceManagerBinder
        val suspended = COROUTINE_SUSPENDED
        val i = label
        if (i == 0) {
            this.binder = binder
            // label becomes 1 before the binder call, because the callback may resume this lambda
            // before getResult returns.
            label = 1
            val cancellable = CancellableContinuationImpl(
                intercepted(),
                1
            )
            cancellable.initCancellability()
            binder.stopBluetoothDiscovery(DeviceManagerLocalToCallback(cancellable))
            // getResult gives the value at once if the callback already completed, otherwise
            // COROUTINE_SUSPENDED.
            val res = cancellable.getResult()
            if (res === COROUTINE_SUSPENDED) {
                probeCoroutineSuspended(this)
            }
            if (res === suspended) {
                return suspended
            }
        } else if (i != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            result.getOrThrow()
        }
        return Unit
    }
}
