/*
 * Serializable data class holding a configuration reply: its payment interface items and an
 * integer version.
 */
package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(
    val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    val version: Int
)
