package com.adyen.ipp.api.internal.payment.data.api.model.transaction.saf

import kotlinx.serialization.Serializable

/**
 * A store-and-forward submission of transactions made offline.
 */
@Serializable
internal class TransactionSafRequest
