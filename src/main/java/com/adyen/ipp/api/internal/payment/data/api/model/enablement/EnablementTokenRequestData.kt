package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

/**
 * The "data" of an enablement token request: the reader's id and its device attribution token.
 */
@Serializable
internal data class EnablementTokenRequestData(val requestDeviceId: String, val deviceAttributionToken: String?)
