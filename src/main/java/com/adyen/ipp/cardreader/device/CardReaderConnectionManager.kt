/*
 * Declares the contract for opening and closing the link to a card reader over Bluetooth, a dock
 * or USB, and for exposing connection progress as StateFlows. Each connect call returns a Result
 * holding either the connected MirivoCardReader or a CardReaderConnectionException, rather than
 * throwing.
 */
package com.adyen.ipp.cardreader.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.dock.DockPinPadId
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.StateFlow

internal interface CardReaderConnectionManager {
    /** Connects to the given [BluetoothDevice]. */
    suspend fun connectBluetooth(device: BluetoothDevice, reconnect: Boolean): Result<MirivoCardReader, CardReaderConnectionException>

    suspend fun connectDock(dockPinPadId: DockPinPadId, reconnect: Boolean): Result<MirivoCardReader, CardReaderConnectionException>

    suspend fun disconnect()

    /**
     * Unlike disconnect, this is not suspending, so it can be called outside a coroutine.
     */
    fun clearConnection()

    val readerState: StateFlow<DeviceId>

    /**
     * The state of the connection.
     */
    val connectionState: StateFlow<CardReaderState>

    val state: StateFlow<DeviceConnectionManagerState>

    /**
     * The current card reader.
     */
    val cardReader: MirivoCardReader?

    /**
     * Connects to the given USB device.
     */
    suspend fun connectUsb(usb: UsbDevice): Result<MirivoCardReader, CardReaderConnectionException>
    /**
     * Connects by a DeviceId instead of a concrete Bluetooth, dock or USB handle.
     */
    suspend fun connect(deviceId: DeviceId): Result<MirivoCardReader, CardReaderConnectionException>
}
