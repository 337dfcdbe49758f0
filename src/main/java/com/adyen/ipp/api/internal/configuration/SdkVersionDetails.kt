/*
 * Serializable record that pairs an SDK version and platform with an expiry date.
 */
package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class SdkVersionDetails(
    val expiryDate: String,
    val platform: String,
    val version: String
)
