package com.adyen.ipp.api.internal.payment.sync.storage

import com.adyen.ipp.api.internal.payment.sync.Transaction

/**
 * The type-safe side of the [TransactionStorage]: stores transactions of one type and hands back a
 * reference to update or delete each.
 */
internal interface TransactionStorageHandler<T : Transaction> {

    /** Stores the transaction; null when it could not be stored. */
    suspend fun storeTransaction(transaction: T): TransactionReference<T>?

    suspend fun getStoredTransactionsCount(): Int

    /** A stored transaction. */
    interface TransactionReference<T : Transaction> {
        suspend fun delete()

        /** Replaces the stored transaction; false when it could not be stored. */
        suspend fun update(transaction: T): Boolean
    }
}
