/*
 * Defines the contract for finding, connecting, updating and disconnecting card readers. Discovery
 * and firmware update progress come as cold flows, and connection state is a StateFlow that always
 * holds the latest value. A reader can be reached through a CardReader or straight through a
 * UsbDevice.
 */
package com.adyen.ipp.cardreader.api.device

import android.hardware.usb.UsbDevice
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface CardReaderManager {

    /**
     * Each emission is a Result, so discovery failures can arrive as failure values inside the
     * stream.
     */
    public fun startBluetoothDiscovery(): Flow<Result<List<CardReaderDiscoveredInfo>>>

    public suspend fun stopBluetoothDiscovery()

    public suspend fun connect(cardReader: CardReader): Unit

    public suspend fun connect(usbDevice: UsbDevice)

    public suspend fun getKnownDevices(): List<CardReader>

    public fun startFirmwareUpdate(): Flow<FirmwareUpdatingState>

    /**
     * Failures come back as Result.failure instead of being thrown to the caller.
     */
    public suspend fun firmwareUpdateState(): Result<FirmwareUpdateState>

    public val connectionState: StateFlow<CardReaderState>

    /**
     * Disconnects from the currently connected card reader.
     */
    public suspend fun disconnect(): Unit

    public suspend fun prepareDeviceForTransaction(cardReader: CardReader): Result<Unit>
}
