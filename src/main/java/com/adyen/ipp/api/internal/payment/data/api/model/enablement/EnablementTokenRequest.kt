/*
 * Serializable request body whose only property, data, holds the EnablementTokenRequestData
 * payload.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

@Serializable
internal data class EnablementTokenRequest(
    val data: EnablementTokenRequestData,
)
