package com.adyen.ipp.api.internal.payment.sync.storage

/**
 * A transaction record as held by the [TransactionStorage].
 */
internal data class TransactionRecord(
    /**
     * A transaction serialized as a json string.
     */
    val serializedTransaction: String
)
