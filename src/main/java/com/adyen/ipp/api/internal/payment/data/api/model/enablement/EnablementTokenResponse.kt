package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

/**
 * The backend's answer to an enablement token request: the token.
 */
@Serializable
internal data class EnablementTokenResponse(val token: String)
