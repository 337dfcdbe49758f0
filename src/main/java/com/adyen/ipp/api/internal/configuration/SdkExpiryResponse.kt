/*
 * Holds a decoded SDK expiry response as a list of version details.
 */
package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

/**
 * The list is required because the field has no default value.
 */
@Serializable
internal data class SdkExpiryResponse(val sdkVersionDetails: List<SdkVersionDetails>)
