package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Unless the encoder enables encodeDefaults, an event still equal to "AttemptConnection" is left
 * out of the serialized output.
 */
@Serializable
data class AttemptConnectionPayload(
    override val serialNumber: String,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    override val connectionInterface: DeviceConnectionType,
    override val event: String = "AttemptConnection",
    override val initiator: String,
) : ConnectionLifecycleAnalyticsPayload
