package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Payload for the ConnectionSuccess device lifecycle analytics event.
 *
 * Carries supplementary device metadata.
 *
 * @property serialNumber Serial number of the connected device
 * @property batteryPercentage Battery level as percentage
 * @property batteryIsCharging Whether the device is currently charging
 * @property currentFirmwareVersion Firmware version running on the device
 * @property currentApplicationFirmwareVersion Application module firmware version
 * @property currentBluetoothFirmwareVersion Bluetooth module firmware version
 * @property connectionInterface Connection type of the device
 * @property event Event type identifier (defaults to "ConnectionSuccess")
 * @property neededReconnect Whether a reconnect was needed
 */
@Serializable
internal data class ConnectionSuccessPayload(
    val serialNumber: String,
    val batteryPercentage: Int,
    val batteryIsCharging: Boolean,
    val currentFirmwareVersion: String,
    val currentApplicationFirmwareVersion: String,
    val currentBluetoothFirmwareVersion: String,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType,
    val event: String = "ConnectionSuccess",
    val neededReconnect: Boolean,
) : ConnectionLifecycleAnalyticsPayload
