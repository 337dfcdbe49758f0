/*
 * Serializable payload that pairs a finished flag with a state given as free text.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.complete

import kotlinx.serialization.Serializable

@Serializable
internal data class TransactionCompleteRequestDto(
    val finished: Boolean,
    val state: String,
)
