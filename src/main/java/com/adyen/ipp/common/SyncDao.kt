package com.adyen.ipp.common

import java.util.UUID

/**
 * DAO of the `transactions_sync` table: the sync state of each stored transaction.
 */
interface SyncDao {
    suspend fun insert(record: TransactionRecord)

    suspend fun getAll(): List<TransactionRecord>

    suspend fun getByUid(transactionUid: UUID): TransactionRecord?
}
