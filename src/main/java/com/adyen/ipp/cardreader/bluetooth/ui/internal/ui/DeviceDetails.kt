package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import com.adyen.ipp.api.device.DeviceConnectionType

/**
 * Details of the connected card reader shown on the device details screen.
 */
data class DeviceDetails(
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
    val offlineFirmwares: List<OfflineFirmware>,
    val keyInfo: List<String>,
)
