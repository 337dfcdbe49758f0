/*
 * Turns typed transactions into JSON strings and saves them through a TransactionStorage. It
 * returns a handle that can later replace or delete the saved record. Both the first save and each
 * later update go through persistTransaction, which encodes, stores and logs the transaction. It
 * returns the new metadata, or null on failure. The handle keeps the metadata from its last
 * successful write, so each update replaces the latest version and delete removes that version.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class DefaultTransactionStorageHandler<T : Transaction>(
    private val transactionSerializer: KSerializer<T>,
    private val transactionStorage: TransactionStorage,
    private val json: Json,
    private val logger: Logger,
) : TransactionStorageHandler<T> {

    override suspend fun storeTransaction(transaction: T): TransactionStorageHandler.TransactionReference<T>? {
        val stored = persistTransaction(transaction, null) ?: return null
        return object : TransactionStorageHandler.TransactionReference<T> {
            /**
             * This changes only after a successful update. After a failed update it still points
             * at the previous record, so delete still targets that record.
             */
            private var lastStored: TransactionMetadata = stored

            override suspend fun delete() {
                transactionStorage.deleteRecord(lastStored)
                logger.i(TAG, "Transaction `${lastStored.uid}` deleted.")
            }

            override suspend fun update(transaction: T): Boolean {
                // Passing lastStored as the existing metadata tells storage to replace that record
                // instead of adding a new one.
                val updated = persistTransaction(transaction, lastStored) ?: return false
                lastStored = updated
                return true
            }
        }
    }

    override suspend fun getStoredTransactionsCount(): Int {
        return transactionStorage.getRecordsCount()
    }

    private suspend fun persistTransaction(
        transaction: T,
        originalMetadata: TransactionMetadata?
    ): TransactionMetadata? {
        // A serialization error and a TransactionRecordNotStored outcome both end in null, so
        // callers see a single failure value.
        return try {
            val record = TransactionRecord(json.encodeToString(transactionSerializer, transaction))
            val outcome = transactionStorage.storeRecord(record, originalMetadata)
            when (outcome) {
                is TransactionStorage.TransactionStoreRecordResult.TransactionRecordStored -> {
                    val operation = if (originalMetadata != null) "updated" else "stored"
                    logger.i(TAG, "Transaction `${outcome.wrapper.metadata.uid}` $operation.")
                    outcome.wrapper.metadata
                }

                is TransactionStorage.TransactionStoreRecordResult.TransactionRecordNotStored -> {
                    val operation = if (originalMetadata != null) "update" else "store"
                    logger.e(TAG, "Cannot $operation transaction.")
                    null
                }
            }
        } catch (e: SerializationException) {
            logger.e(TAG, "Cannot store transaction.", e)
            null
        }
    }

    companion object {
        private const val TAG: String = "TF.TransactionStorageHandler"
    }
}
