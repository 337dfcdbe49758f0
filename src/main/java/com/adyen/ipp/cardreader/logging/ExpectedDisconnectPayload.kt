/*
 * Describes an expected card reader disconnect as a kotlinx-serializable analytics payload with
 * battery, firmware and connection details; a custom serializer encodes the connection type.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The event field has a fixed default label, so callers pass only device state and the initiator.
 */
@Serializable
data class ExpectedDisconnectPayload(
    val serialNumber: String,
    val batteryPercentage: Int,
    val batteryIsCharging: Boolean,
    val currentFirmwareVersion: String,
    val currentApplicationFirmwareVersion: String,
    val currentBluetoothFirmwareVersion: String,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType,
    val event: String = "ExpectedDisconnect",
    val initiator: String,
) : ConnectionLifecycleAnalyticsPayload
