/*
 * Serializable record of one connection attempt for connection-lifecycle analytics. The connection
 * interface is encoded through DeviceConnectionTypeSerializer, and the event name defaults to
 * "AttemptConnection".
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AttemptConnectionPayload(
    val serialNumber: String,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType,
    val event: String = "AttemptConnection",
    val initiator: String,
) : ConnectionLifecycleAnalyticsPayload
