/*
 * Serializable snapshot of a card reader's battery, firmware versions and connection interface,
 * tagged with a ParameterizedCardReaderLogType event.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except serialNumber and event is nullable, so readings that are unavailable can be
 * left null. connectionInterface is encoded through DeviceConnectionTypeSerializer.
 */
@Serializable
data class CardReaderAnalyticsPayload(
    val serialNumber: String,
    val batteryPercentage: Int?,
    val batteryIsCharging: Boolean?,
    val currentFirmwareVersion: String?,
    val currentApplicationFirmwareVersion: String?,
    val currentBluetoothFirmwareVersion: String?,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType?,
    val event: ParameterizedCardReaderLogType,
)
