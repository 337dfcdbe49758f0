/*
 * Ends a Goodix scan after a fixed time. It waits 10000 ms, then stops the LE scan with the shared
 * callback and closes the producer scope's channel, which lets the producer's awaitClose return.
 * GoodixScanProducer launches it with its own scanner, callback and scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.cardreader.device.bluetooth.GoodixScanCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class GoodixScanTimeout(
    @JvmField val scanner: BluetoothDeviceScannerImpl,
    @JvmField val callback: GoodixScanCallback,
    @JvmField val scope: ProducerScope<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * value is ignored because the timeout needs no receiver, so only the completion changes.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GoodixScanTimeout(scanner, callback, scope, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as GoodixScanTimeout).invokeSuspend(Result.success(Unit))
    }

    // Stops the Goodix scan and closes the channel once the scan has run for 10 seconds.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // The suspending call runs with this lambda as its continuation, so a suspension resumes in the next state.
                if (suspend { delay(10000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A delay cancelled before 10 seconds resumes with a failure, which is thrown here, so
            // on that path the scan is not stopped and the channel is not closed.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After close, the producer's awaitClose block calls stopLeScan again with this callback,
        // so the stop request is made twice.
        scanner.bluetoothSystemInterface.stopLeScan(callback)
        scope.close()
        return Unit
    }
}
