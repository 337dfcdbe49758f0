package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

/**
 * The "data" of an enablement token request.
 */
@Serializable
internal class EnablementTokenRequestData
