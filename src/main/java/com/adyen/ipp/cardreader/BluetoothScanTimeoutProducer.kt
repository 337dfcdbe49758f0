/*
 * Stops a Bluetooth LE scan and closes its producer after a fixed wait, which ends the flow of
 * scan results.
 */
package com.adyen.ipp.cardreader

import android.bluetooth.le.ScanCallback
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class BluetoothScanTimeoutProducer(
    val scanner: BluetoothDeviceScannerImpl,
    val scanCallback: ScanCallback,
    val producerScope: ProducerScope<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 45,000 ms (45 s); if the coroutine is cancelled first, delay throws and neither
        // step below runs.
        delay(45_000)
        scanner.bluetoothSystemInterface.stopLeScan(scanCallback)
        producerScope.close()
    }
}
