package com.adyen.ipp.api.internal.payment.data.api.model.transaction.saf

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a store-and-forward submission.
 */
@Serializable
internal class TransactionSafResponse
