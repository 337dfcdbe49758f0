package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.device.firmware.Firmware

/**
 * Details of the connected card reader shown on the device details screen.
 */
internal data class DeviceDetails(
    val id: String,
    val name: String,
    val model: String?,
    val serialNumber: String,
    val firmwareVersion: String,
    val applicationVersion: String,
    val bluetoothVersion: String,
    val chargeStatus: ConnectedDeviceChargingStatus,
    val connectionType: DeviceConnectionType,
    val deviceUpdateStatus: DeviceUpdateStatus,
    val offlineFirmwares: List<Firmware>,
    val keyInfo: List<String>,
)
