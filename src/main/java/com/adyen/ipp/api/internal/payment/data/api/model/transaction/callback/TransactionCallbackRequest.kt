package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

/**
 * The body of a transaction callback call: the callback and the transaction state it answers.
 */
@Serializable
internal data class TransactionCallbackRequest(
    val callback: TransactionCallbackDto,
    val state: String,
)
