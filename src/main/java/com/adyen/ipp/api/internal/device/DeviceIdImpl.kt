package com.adyen.ipp.api.internal.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.device.DeviceId
import kotlinx.parcelize.Parcelize

/**
 * A device id as the SDK builds it: the Bluetooth address, the USB device id or the dock's id.
 */
@Parcelize
internal data class DeviceIdImpl(
    override val id: String,
    override val deviceConnectionType: DeviceConnectionType,
) : DeviceId

internal fun BluetoothDevice.toDeviceId(): DeviceId = DeviceIdImpl(address, DeviceConnectionType.Bluetooth)

internal fun UsbDevice.toDeviceId(): DeviceId = DeviceIdImpl(deviceId.toString(), DeviceConnectionType.Usb)
