package com.adyen.ipp.common

import java.time.Instant
import java.util.UUID

/**
 * A row of `transactions_sync`: how far the sync of one transaction has come.
 */
data class TransactionRecord(
    val transactionUid: UUID,
    val timestamp: Instant,
    val state: TransactionState,
    val attempts: Int,
    val lastAttemptTimestamp: Instant,
    val lastErrorMessage: String?,
)
