/*
 * Builds readers by wrapping the given device in its transport-specific connection interface and
 * passing that interface to MirivoCardReaderImpl, together with the resource manager, logger and
 * application scope held by the factory. Every reader it creates shares these three objects, and
 * only the connection interface differs between them. The sequenceIdCounter is passed through
 * unchanged to the interface.
 */
package com.adyen.ipp.cardreader.device.mirivo

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbDevice
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.internal.device.DeviceIdImpl
import com.adyen.ipp.api.internal.device.toDeviceId
import com.adyen.ipp.cardreader.device.dock.DockPinPadSource
import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.CoroutineScope

internal class MirivoCardReaderFactoryImpl(
    private val resourceManager: ResourceManager,
    private val logger: Logger,
    private val applicationScope: CoroutineScope,
) : MirivoCardReaderFactory {

    override fun createBluetoothReader(
        sequenceIdCounter: Int,
        bluetoothDevice: BluetoothDevice,
        context: Context
    ): MirivoCardReaderImpl {
        // The device id comes from the Bluetooth device through toDeviceId, and the logger is also
        // handed to the interface.
        val connectionInterface = MirivoBluetoothInterface(
            sequenceIdCounter,
            bluetoothDevice.toDeviceId(),
            context,
            bluetoothDevice,
            logger
        )
        return MirivoCardReaderImpl(connectionInterface, resourceManager, applicationScope, logger)
    }

    override fun createUsbReader(
        sequenceIdCounter: Int,
        usbDevice: UsbDevice,
        context: Context
    ): MirivoCardReaderImpl {
        val connectionInterface =
            MirivoUsbInterface(sequenceIdCounter, usbDevice.toDeviceId(), context, usbDevice, logger)
        return MirivoCardReaderImpl(connectionInterface, resourceManager, applicationScope, logger)
    }

    override fun createDockReader(
        sequenceIdCounter: Int,
        dockPinPadSource: DockPinPadSource
    ): MirivoCardReaderImpl {
        // The dock id is built directly from the pin pad source id with the Dock connection type,
        // which matches the DockPinPadId that MirivoStateCollector later builds from the same id;
        // no Context or logger is passed here.
        val connectionInterface =
            MirivoDockInterface(
                sequenceIdCounter,
                DeviceIdImpl(dockPinPadSource.id, DeviceConnectionType.Dock),
                dockPinPadSource
            )
        return MirivoCardReaderImpl(connectionInterface, resourceManager, applicationScope, logger)
    }

}
