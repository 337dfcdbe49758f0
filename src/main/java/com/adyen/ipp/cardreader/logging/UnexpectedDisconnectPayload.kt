/*
 * Holds the analytics record for an unexpected reader disconnect. It carries the same device
 * snapshot as the transaction-completion record, plus a ReaderConnectionErrorLogType kind and an
 * optional text description.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer

/**
 * Unlike the completion record, battery percentage and charging state are required here, while
 * errorDescription may be null. The event name defaults to a fixed string when no value is passed.
 */
@kotlinx.serialization.Serializable
internal data class UnexpectedDisconnectPayload(
    val serialNumber: String,
    val batteryPercentage: Int,
    val batteryIsCharging: Boolean,
    val currentFirmwareVersion: String,
    val currentApplicationFirmwareVersion: String,
    val currentBluetoothFirmwareVersion: String,
    @kotlinx.serialization.Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType,
    val event: String = "UnexpectedDisconnect",
    val errorKind: ReaderConnectionErrorLogType,
    val errorDescription: String?
) : ConnectionLifecycleAnalyticsPayload
