/*
 * Suspend lambda that backs a channel flow of scan results for one Bluetooth LE address. On its
 * first run it builds a DiscoverByAddressScanCallback that pushes results into the producer scope,
 * launches a timeout producer in that scope, starts a scan with the scanner's default filter and
 * settings, then suspends in awaitClose. When the channel closes, stopScan logs and stops the
 * scan.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import android.bluetooth.le.ScanCallback

import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.cardreader.device.bluetooth.DiscoverByAddressScanCallback
import com.adyen.ipp.core.logging.api.v

import kotlin.Result
import kotlin.collections.listOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class ScanByAddressProducer(
    @JvmField val scanner: BluetoothDeviceScannerImpl,
    @JvmField val address: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var scope: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ScanByAddressProducer(scanner, address, completion as Continuation<Any?>)
        // The value handed to create is the producer scope, kept here so invokeSuspend can cast it
        // back.
        instance.scope = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ScanByAddressProducer).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val producerScope = scope as ProducerScope<Result<Any?>>
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // Reached only after awaitClose returns; a failure result is rethrown here.
            o.getOrThrow()
        } else {
            val lambda = { res: Result<Any?> -> sendResult(producerScope, res) }
            val scanCallback = DiscoverByAddressScanCallback(address, lambda)
            // The timeout job is launched in the producer scope, so it is a child that ends when
            // that scope is cancelled.
            producerScope.launch(
                block = BluetoothScanTimeoutProducer(scanner, scanCallback, producerScope)
            )
            scanner.bluetoothSystemInterface.startScan(
                listOf(scanner.defaultScanFilter),
                scanner.scanSettings,
                scanCallback
            )
            val scannerRef = scanner
            val addr = address
            val cb: ScanCallback = scanCallback
            val closure = { stopScan(scannerRef, addr, cb) }
            label = 1
            // suspends until the producer channel is closed, then stops the scan
            if ((suspend { producerScope.awaitClose(closure) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun sendResult(scope: ProducerScope<Result<Any?>>, result: Result<Any?>) {
            // trySend doesn't suspend, so it can be called from the scan callback; when the
            // channel is full or closed the result is dropped rather than thrown.
            scope.trySend(result)
        }

        @JvmStatic
        fun stopScan(scanner: BluetoothDeviceScannerImpl, address: String, callback: ScanCallback) {
            scanner.logger.v(
                "BluetoothLEDeviceScanner",
                "scanning for NYC1 with address $address flow has been closed"
            )
            // The same callback object passed to startScan is used here, since it is what
            // identifies the scan to stop.
            scanner.bluetoothSystemInterface.stopLeScan(callback)
        }
    }
}
