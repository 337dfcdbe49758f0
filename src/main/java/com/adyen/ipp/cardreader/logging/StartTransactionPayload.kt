package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Analytics payload for the StartTransaction connection lifecycle event.
 */
@Serializable
internal data class StartTransactionPayload(
  val serialNumber: String,
  val batteryPercentage: Int?,
  val batteryIsCharging: Boolean?,
  val currentFirmwareVersion: String,
  val currentApplicationFirmwareVersion: String,
  val currentBluetoothFirmwareVersion: String,
  @Serializable(with = DeviceConnectionTypeSerializer::class)
  val connectionInterface: DeviceConnectionType,
  val event: String = "StartTransaction",
  val readerIsConnected: Boolean
) : ConnectionLifecycleAnalyticsPayload
