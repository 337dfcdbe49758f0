/*
 * Describes one firmware-update analytics record for kotlinx.serialization: the reader's serial
 * number, battery state, current and target firmware versions, connection interface and a
 * ParameterizedFirmwareLogType result.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Target versions, battery fields and connectionInterface may be null; connectionInterface is
 * written through DeviceConnectionTypeSerializer.
 */
@Serializable
data class FirmwareUpdateAnalyticsPayload(
    val serialNumber: String,
    val batteryPercentage: Int?,
    val batteryIsCharging: Boolean?,
    val currentFirmwareVersion: String,
    val currentApplicationFirmwareVersion: String,
    val currentBluetoothFirmwareVersion: String,
    val targetFirmwareVersion: String?,
    val targetApplicationFirmwareVersion: String?,
    val targetBluetoothFirmwareVersion: String?,
    @Serializable(DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType?,
    val result: ParameterizedFirmwareLogType
)
