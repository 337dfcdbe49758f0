/*
 * Produces Bluetooth LE scan results for a named Goodix device into a producer scope. The first
 * run builds a GoodixScanCallback with a function that offers results to the scope's channel,
 * launches GoodixScanTimeout in the same scope, starts the scan and suspends in awaitClose. When
 * the channel closes, stopGoodixScan logs and stops the scan with that same callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.cardreader

import android.bluetooth.le.ScanCallback
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.cardreader.device.bluetooth.GoodixScanCallback
import com.adyen.ipp.core.logging.api.v
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class GoodixScanProducer(
    @JvmField val scanner: BluetoothDeviceScannerImpl,
    @JvmField val deviceName: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var scanCallback: Any? = null
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    /**
     * The scope passed as value is kept on the new instance for the first run, which casts it to
     * ProducerScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val producer = GoodixScanProducer(scanner, deviceName, completion as Continuation<Any?>)
        producer.scope = value
        return producer
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as GoodixScanProducer).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as ProducerScope<Result<Any?>>
                val scanner = this.scanner
                val deviceName = this.deviceName
                // Each result goes through sendScanResult, so the callback can offer results from
                // outside a coroutine.
                val sendResult: (Result<Any?>) -> ChannelResult<Unit> = { sendScanResult(scope, it) }
                val callback = GoodixScanCallback(scanner, deviceName, sendResult)
                // The timeout is launched before startScan, so its 10-second delay starts just
                // ahead of the scan, in the scope that the timeout later closes.
                scope.launch(block = GoodixScanTimeout(this.scanner, callback, scope, null) as suspend CoroutineScope.() -> Unit)
                // An empty filter list asks for an unfiltered scan, and deviceName reaches only
                // the callback.
                this.scanner.bluetoothSystemInterface.startScan(emptyList(), this.scanner.scanSettings, callback)
                val stopScanner = this.scanner
                val stopScan: () -> Unit = { stopGoodixScan(stopScanner, callback) }
                this.scope = nullOutSpilledVariable(scope)
                this.scanCallback = nullOutSpilledVariable(callback)
                // Resumption after awaitClose lands in state 1, which only rethrows a failure,
                // because the stop action has already run by then.
                label = 1
                // The suspending call runs with this lambda as its continuation, so a suspension resumes in the next state.
                if (suspend { scope.awaitClose(stopScan) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun stopGoodixScan(scanner: BluetoothDeviceScannerImpl, callback: ScanCallback): Unit {
            scanner.logger.v("BluetoothLEDeviceScanner", "scanning for Goodix flow has been closed")
            scanner.bluetoothSystemInterface.stopLeScan(callback)
            return Unit
        }

        @JvmStatic
        fun sendScanResult(scope: ProducerScope<Result<Any?>>, result: Result<Any?>): ChannelResult<Unit> {
            return scope.trySend(result)
        }
    }
}
