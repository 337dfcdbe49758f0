package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.logging.serializer.DeviceConnectionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Payload for the ConnectionFailure device lifecycle analytics event.
 *
 * @property serialNumber Serial number of the device
 * @property connectionInterface Connection type of the device
 * @property event Event type identifier (defaults to "ConnectionFailure")
 * @property errorKind Classification of the connection error
 * @property errorDescription Optional description of the error
 */
@Serializable
internal data class ConnectionFailurePayload(
    val serialNumber: String,
    @Serializable(with = DeviceConnectionTypeSerializer::class)
    val connectionInterface: DeviceConnectionType,
    val event: String = "ConnectionFailure",
    val errorKind: ReaderConnectionErrorLogType,
    val errorDescription: String?,
) : ConnectionLifecycleAnalyticsPayload
