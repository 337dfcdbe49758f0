/*
 * Runs a firmware update over Bluetooth as the body of a channel producer. It sends Updating(0) at
 * once, attaches an UpdaterProgressListener bound to the producer scope, waits 500 ms, then starts
 * the transfer with the file's stream.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.io.File

internal class DfuUpdateProducer(
    private val updater: BluetoothFirmwareUpdater,
    private val device: BluetoothDevice,
    private val file: File,
) : suspend (ProducerScope<BluetoothFirmwareUpdateState>) -> Unit {

    override suspend operator fun invoke(
        scope: ProducerScope<BluetoothFirmwareUpdateState>,
    ) {
        scope.trySend(BluetoothFirmwareUpdateState.Updating(0))
        val progressListener = UpdaterProgressListener(updater, scope)
        delay(500)
        updater.fastDfu.also {
            it.setListener(progressListener)
        }.startDfu(
            updater.context,
            device,
            updater.fileHelper.provideStream(file)
        )
        // Suspends until the channel is closed or cancelled, and only then detaches the listener,
        // so progress keeps reaching the scope for the whole update.
        scope.awaitClose { clearListener(updater) }
    }

    private fun clearListener(updater: BluetoothFirmwareUpdater) {
        updater.fastDfu.setListener(null)
    }
}
