package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a transaction start or callback.
 */
@Serializable
internal class TransactionResponse
