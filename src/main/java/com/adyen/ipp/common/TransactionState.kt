package com.adyen.ipp.common

/**
 * The sync state of a stored transaction, kept by name in `transactions_sync`.
 */
enum class TransactionState {
    PROCESSING,
    COMPLETED,
    FAILED,
}
