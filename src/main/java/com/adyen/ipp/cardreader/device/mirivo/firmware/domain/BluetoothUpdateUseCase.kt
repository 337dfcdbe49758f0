/*
 * Turns a list of firmware files into a stream of Bluetooth firmware update states for the reader
 * whose id the connection manager holds when invoke is called. Each scan result is mapped with
 * flatMapLatest, so a newer result cancels the update flow started for the previous one. A failed
 * scan, or a bank other than the first two known entries, becomes a single GoodixFailure state.
 * Otherwise a DfuUpdateProducer drives a callbackFlow for the chosen file, which
 * serviceDiscoverRetryPredicate may retry and whose remaining errors GoodixFailureEmitter handles.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.GoodixFailureEmitter
import com.adyen.ipp.cardreader.serviceDiscoverRetryPredicate
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScanner
import com.adyen.ipp.cardreader.device.bluetooth.GoodixBluetoothFirmwareBank
import com.adyen.ipp.cardreader.device.bluetooth.GoodixDevice
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdateState
import com.adyen.ipp.cardreader.device.mirivo.firmware.BluetoothFirmwareUpdater
import com.adyen.ipp.cardreader.device.mirivo.firmware.DfuUpdateProducer
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen

/**
 * Runs the Bluetooth firmware update on the scanned Goodix device, picking the firmware file
 * that matches the device's bank.
 */
internal class BluetoothUpdateUseCase(
    private val bluetoothFirmwareUpdater: BluetoothFirmwareUpdater,
    private val cardReaderConnectionManager: CardReaderConnectionManager,
    private val deviceScanner: BluetoothDeviceScanner,
    private val logger: Logger,
) {

    /**
     * Builds the update flow, using one of the given firmware files depending on the device's bank.
     */
    operator fun invoke(files: List<File>): Flow<BluetoothFirmwareUpdateState> {
        // Internal flow to handle the different firmware update states
        val firmwareUpdateFlow = deviceScanner.scanNearbyDevice(
            deviceId = cardReaderConnectionManager.readerState.value,
        ).flatMapLatest { result: Result<GoodixDevice> ->
            val error = result.exceptionOrNull()
            // A failed scan ends this result's branch with one failure state carrying the
            // exception message, which may be null.
            if (error != null) {
                logger.e("UpdateBluetoothUseCase", "Failure scanning for device")
                return@flatMapLatest flowOf(BluetoothFirmwareUpdateState.GoodixFailure(error.message))
            }
            // This cannot throw here, because a failure result has already returned above.
            val device = result.getOrThrow()
            logger.i("UpdateBluetoothUseCase", "Starting DFU")

            // The position of the device's bank among the known banks selects the file to use
            val bank = GoodixBluetoothFirmwareBank.entries.indexOf(device.bank)

            // indexOf gives -1 for a bank not among the entries, which also lands in the else
            // branch. For example, a device reporting the second entry gets index 1 and uses
            // files[1], so the list needs at least two files for that case.
            return@flatMapLatest if (bank in 0..1) {
                logger.d("UpdateBluetoothUseCase", "Will use the file: ${files[bank]}")

                // catch is chained after retryWhen, so it only sees errors that the retry
                // predicate declined to retry.
                callbackFlow(
                    DfuUpdateProducer(
                        updater = bluetoothFirmwareUpdater,
                        device = device.bluetoothDevice,
                        file = files[bank],
                    ),
                )
                    .retryWhen(serviceDiscoverRetryPredicate)
                    .catch(GoodixFailureEmitter())
            } else {
                // This covers both an unknown bank and any known bank past the second entry.
                flowOf(BluetoothFirmwareUpdateState.GoodixFailure("Invalid bank to use"))
            }
        }

        return firmwareUpdateFlow
    }

    private companion object
}
