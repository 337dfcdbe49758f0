package com.adyen.ipp.cardreader.domain

import android.content.Context

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.cardreader.api.internal.CardReaderCreatePaymentInterfaceUseCase
import com.adyen.ipp.cardreader.device.CardReaderConnectionManager
import com.adyen.ipp.cardreader.device.DevicesRepository
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothSystemInterface
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.toResultOr

/**
 * Card reader-specific implementation of the [CardReaderCreatePaymentInterfaceUseCase].
 *
 * This implementation handles creation of [CardReaderPaymentInterface] based on the interface type provided. It
 * manages device connection when a device ID is available and provides appropriate error handling.
 *
 * @see CardReaderCreatePaymentInterfaceUseCase
 * @see CardReaderPaymentInterface
 */
internal class CardReaderCreatePaymentInterfaceUseCaseImpl(
    private val devicesRepository: DevicesRepository,
    private val connectionManager: CardReaderConnectionManager,
    private val bluetoothSystemInterface: BluetoothSystemInterface,
    private val usbSystemInterface: UsbSystemInterface,
    private val context: Context
) : CardReaderCreatePaymentInterfaceUseCase {

    /**
     * Creates a card reader interface, for a specific device when the interface type carries a device identifier.
     *
     * @param interfaceType the type of card reader interface to create
     * @return Result containing the created payment interface or an error
     */
    override suspend fun createWith(
        interfaceType: PaymentInterfaceType.CardReaderInterfaceType
    ): Result<CardReaderPaymentInterface, TransactionExecutionResultError> {
        // A device id selects a stored device; without one the first compatible scanned device is
        // used.
        val deviceId = interfaceType.deviceId
        return when {
            deviceId != null -> createForDevice(interfaceType, deviceId)
            else -> createInterface(interfaceType)
        }
    }

    /**
     * Creates a card reader interface based solely on the interface type.
     *
     * @param interfaceType the type of card reader interface to create
     * @return Result containing the created payment interface or an error
     */
    private suspend fun createInterface(interfaceType: PaymentInterfaceType.CardReaderInterfaceType): Result<CardReaderPaymentInterface, TransactionExecutionResultError> {
        val cardReaderProtocol = interfaceType.protocol
        return when {
            // An existing current device is used as it is, without checking its protocol against
            // interfaceType; it is read again for the !!, so it must still be set then.
            connectionManager.currentDevice != null -> Ok(
                CardReaderPaymentInterface(
                    cardReaderProtocol = cardReaderProtocol,
                    cardReader = connectionManager.currentDevice!!
                )
            )

            // Only Bluetooth and USB protocols can create a new reader; any other protocol gives
            // UnsupportedPaymentInterface.
            cardReaderProtocol.isBluetooth() -> createBluetoothInterface(interfaceType, null)

            cardReaderProtocol.isUsb() -> createUsbInterface(interfaceType, null)

            else -> {
                Err(TxExecutionFailureError.UnsupportedPaymentInterface)
            }
        }
    }

    private suspend fun createForDevice(
        interfaceType: PaymentInterfaceType.CardReaderInterfaceType,
        deviceId: DeviceId
    ): Result<CardReaderPaymentInterface, TransactionExecutionResultError> {
        return when {
            // As in createInterface, a current device takes precedence over deviceId.
            connectionManager.currentDevice != null -> Ok(
                CardReaderPaymentInterface(
                    cardReaderProtocol = interfaceType.protocol,
                    cardReader = connectionManager.currentDevice!!
                )
            )

            interfaceType.protocol.isBluetooth() -> createBluetoothInterface(interfaceType, deviceId)
            interfaceType.protocol.isUsb() -> createUsbInterface(interfaceType, deviceId)
            else -> Err(TxExecutionFailureError.UnsupportedPaymentInterface)
        }
    }

    /**
     * Creates a [MirivoCardReader] that utilizes USB for communication.
     *
     * @return Result containing the created payment interface or an error
     */
    private suspend fun createUsbInterface(
        interfaceType: PaymentInterfaceType.CardReaderInterfaceType,
        deviceId: DeviceId?
    ): Result<CardReaderPaymentInterface, TransactionExecutionResultError> = usbSystemInterface
        .createConnectUsbDeviceUseCase()
        .let { connectDeviceUseCase ->
            val device = deviceId?.id?.let { devicesRepository.getDevices(it).orEmpty().firstNotNullOfOrNull { it.usbDevice } }
                ?: usbSystemInterface
                    .createGetScannableDevicesUseCase()()
                    .map { connectDeviceUseCase(it, context) }
                    .flatten()
                    .firstOrNull {
                        // Only scanned devices are checked for compatibility; a USB device found
                        // in the repository for deviceId is used without this check. The scan also
                        // runs when that lookup finds nothing.
                        it.device.isDeviceCompatible()
                    }?.device

            // No device, or no reader created from it, both end as UnsupportedPaymentInterface.
            device
                ?.let { CardReaderConnectionManager.createMirivoUsbDevice(cardReader = it) }
                ?.let { mirivoCardReader ->
                    Ok(
                        CardReaderPaymentInterface(
                            cardReaderProtocol = interfaceType.protocol,
                            cardReader = mirivoCardReader
                        )
                    )
                }
                ?: Err(TxExecutionFailureError.UnsupportedPaymentInterface)
        }

    private suspend fun createBluetoothInterface(
        interfaceType: PaymentInterfaceType.CardReaderInterfaceType,
        deviceId: DeviceId?
    ): Result<CardReaderPaymentInterface, TransactionExecutionResultError> = bluetoothSystemInterface
        .createGetScannableDevicesUseCase()()
        .toResultOr {
            // A null scan result becomes an Err here, so no device lookup happens, not even for a
            // given deviceId.
            null
        }.flatMap { it.toResultOr { emptyList() } }
        .flatMap { bluetoothDevices ->
            val bluetoothDevice = deviceId?.id?.let { devicesRepository.getDevices(it).orEmpty().firstNotNullOfOrNull { it.bluetoothDevice } }
                ?: bluetoothDevices.firstOrNull { device -> device.isDeviceCompatible() }

            // A repository Bluetooth device for deviceId wins over scanned ones and is not checked
            // for compatibility; no device or no created reader gives UnsupportedPaymentInterface.
            bluetoothDevice?.let {
                CardReaderConnectionManager.createMirivoBluetoothDevice(
                    context = context,
                    cardReader = it
                )
            }
                ?.let { mirivoCardReader ->
                    Ok(
                        CardReaderPaymentInterface(
                            cardReaderProtocol = interfaceType.protocol,
                            cardReader = mirivoCardReader
                        )
                    )
                }
                ?: Err(TxExecutionFailureError.UnsupportedPaymentInterface)
        }
}
