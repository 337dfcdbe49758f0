/*
 * Serializable request body carrying merchant configuration, a Base64-encoded payload, and
 * optional payment interface and receipt configuration.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import kotlinx.serialization.Serializable

@Serializable
internal data class TransactionTApiRequestDto(
    val merchantConfiguration: String,
    val payload: String,
    val paymentInterface: ApiPaymentInterface? = null,
    val receiptConfiguration: String? = null
)
