/*
 * Carries one serializable configuration snapshot: resource tags, payment interfaces, maintenance
 * timing and a few optional settings.
 */
package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

/**
 * Properties with default values may be missing from the serialized input, and decoding then fills
 * in those defaults.
 */
@Serializable
internal data class ConfigurationSnapshot(
    val version: Int,
    val maintenanceInterval: Int,
    val scheduledMaintenance: Long,
    val resources: List<ConfigurationResourceTagItemModel>,
    val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    val safMaxPendingCaptures: Int = 0,
    val sdkVersion: String? = null,
    val disableCardReaderPin: Boolean = false,
    val nexoResponseDataFormat: NexoResponseDataFormat = NexoResponseDataFormat.LEGACY
)
