/*
 * Runs a Bluetooth LE scan as a channel producer. It registers the channel on the scanner and
 * builds a callback that trySends results into it. It launches a child coroutine from
 * BluetoothScanTimeoutProducer, then starts the scan with the scanner's default filter and
 * settings. run then suspends in awaitClose until the channel is closed or cancelled.
 */
package com.adyen.ipp.cardreader

import android.bluetooth.le.ScanCallback
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class BluetoothScanProducer(
    private val scanner: BluetoothDeviceScannerImpl
) {
    suspend fun ProducerScope<Result<Any?>>.run() {
        this@BluetoothScanProducer.scanner.producer = this@run
        // Cleared before the scan starts so devices from an earlier scan are not mixed into this
        // one.
        this@BluetoothScanProducer.scanner.discoveredDevices.clear()
        val trySendLambda = ChannelTrySendFunction(this@run)
        val leScanCallback = this@BluetoothScanProducer.scanner.leScanCallback(trySendLambda)
        launch(
            block = BluetoothScanTimeoutProducer(
                this@BluetoothScanProducer.scanner,
                leScanCallback,
                this@run,
            ),
        )
        this@BluetoothScanProducer.scanner.bluetoothSystemInterface.startScan(
            listOf(this@BluetoothScanProducer.scanner.defaultScanFilter),
            this@BluetoothScanProducer.scanner.scanSettings,
            leScanCallback,
        )
        // Closing or cancelling the channel stops the scan, and stopLeScan receives the same
        // callback instance that startScan registered.
        awaitClose {
            Companion.onFlowClosed(this@BluetoothScanProducer.scanner, leScanCallback)
        }
    }

    companion object {
        private fun onFlowClosed(
            scanner: BluetoothDeviceScannerImpl,
            leScanCallback: ScanCallback
        ) {
            scanner.logger.v("BluetoothLEDeviceScanner", "scanning/discovery flow has been closed/cancelled")
            scanner.bluetoothSystemInterface.stopLeScan(leScanCallback)
        }
    }
}
