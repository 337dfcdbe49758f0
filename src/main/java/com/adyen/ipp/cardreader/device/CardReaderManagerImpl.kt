/*
 * Implements the card reader manager by passing each call to a collaborator. Connection state,
 * connect and disconnect go to the connection manager, discovery goes to the Bluetooth wrapper,
 * firmware queries go to the update orchestrator and file repository, and transaction preparation
 * goes to its use case. Connect requests are filtered first: USB needs a Mirivo device with
 * permission granted, and Bluetooth needs the adapter enabled. Firmware calls read the connection
 * state at the moment they are called, so they pass null reader info whenever no reader is
 * connected.
 */
package com.adyen.ipp.cardreader.device

import android.content.Context
import android.hardware.usb.UsbDevice

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.device.bluetooth.Bluetooth
import com.adyen.ipp.cardreader.device.firmware.DeviceFirmwareUpdateOrchestrator
import com.adyen.ipp.cardreader.device.firmware.FirmwareFileRepository
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.cardreader.device.usb.isMirivoDevice
import com.adyen.ipp.cardreader.domain.PrepareDeviceForTransactionUseCase
import com.adyen.ipp.core.ext.toKotlinResult

import com.adyen.ipp.cardreader.api.device.CardReaderDiscoveredInfo
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow

internal class CardReaderManagerImpl(
    private val applicationContext: Context,
    private val connectionManager: CardReaderConnectionManager,
    private val devicesRepository: DevicesRepository,
    private val usbSystemInterface: UsbSystemInterface,
    private val bluetooth: Bluetooth,
    private val deviceFirmwareUpdateOrchestrator: DeviceFirmwareUpdateOrchestrator,
    private val firmwareFileRepository: FirmwareFileRepository,
    private val prepareDeviceForTransactionUseCase: PrepareDeviceForTransactionUseCase,
) : CardReaderManager {

    override val connectionState: StateFlow<CardReaderState>
        get() = connectionManager.connectionState

    override suspend fun getKnownDevices(): List<CardReader> {
        return devicesRepository.getDevicesByType(null)
    }

    override suspend fun disconnect() = connectionManager.disconnect()

    override suspend fun connect(device: UsbDevice) {
        // USB devices that are not Mirivo readers are ignored without an error or any state
        // change.
        if (!device.isMirivoDevice) return
        // Without permission this call only asks for it and returns without connecting, so another
        // connect call is needed once permission has been granted.
        if (!usbSystemInterface.hasDevicePermission(device)) {
            usbSystemInterface.requestDevicePermission(device, applicationContext)
            return
        }
        connectionManager.connectUsb(device)
    }

    override suspend fun connect(reader: CardReader) {
        // USB readers go back through the UsbDevice overload, so the Mirivo and permission checks
        // apply to them too. Bluetooth and dock connects are made with reconnect set to true.
        when (val connection = reader.connection) {
            is CardReaderConnection.BluetoothConnection -> {
                // With Bluetooth off, the call returns silently with no error and no state change.
                if (!bluetooth.isBluetoothEnabled()) return
                connectionManager.connectBluetooth(connection.bluetoothDevice, reconnect = true)
            }

            is CardReaderConnection.UsbConnection -> connect(connection.usbDevice)
            is CardReaderConnection.DockConnection -> connectionManager.connectDock(
                dockPinPadId = connection.id,
                reconnect = true,
            )
        }
    }

    /**
     * Each successful scan result has its collection turned into a list. Failures pass through
     * untouched because Result.map transforms only success values.
     */
    override fun startBluetoothDiscovery(): Flow<Result<List<CardReaderDiscoveredInfo>>> =
        bluetooth.scanAll().map { result -> result.map { it.toList() } }

    override suspend fun stopBluetoothDiscovery() = bluetooth.stopScan()

    override fun startFirmwareUpdate(): Flow<FirmwareUpdatingState> {
        // The safe cast gives null for every state other than Connected, and that null goes to the
        // orchestrator unchanged. The same lookup is repeated in firmwareUpdateState.
        val cardReaderInfo = (connectionState.value as? CardReaderState.Connected)?.cardReaderInfo
        return deviceFirmwareUpdateOrchestrator.observeUpdates(cardReaderInfo)
    }

    override suspend fun firmwareUpdateState(): Result<FirmwareUpdateState> {
        val cardReaderInfo = (connectionState.value as? CardReaderState.Connected)?.cardReaderInfo
        return firmwareFileRepository.getFirmwareUpdateState(cardReaderInfo).toKotlinResult()
    }

    override suspend fun prepareDeviceForTransaction(reader: CardReader): Result<Unit> {
        return prepareDeviceForTransactionUseCase.prepareDevice(reader)
    }
}
