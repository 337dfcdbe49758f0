package com.adyen.ipp.api.internal.payment.sync.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A storage engine designed for storing the transaction data that is made up of two components:
 * * a serialized transaction,
 * * a piece of metadata.
 *
 * This interface only provides the outer-most structure: [TransactionRecord], that is not type safe.
 * For a more user friendly variant of the transaction storage, see [TransactionStorageHandler].
 */
internal interface TransactionStorage {

    /**
     * Provides a [Flow] of notifications informing of changes to the underlying storage.
     */
    val notificationsStream: SharedFlow<TransactionStorageNotification>

    /**
     * Returns the number of every successfully stored [TransactionRecord].
     */
    suspend fun getRecordsCount(): Int

    /**
     * Produces the records as the [Flow].
     */
    fun produceRecords(): Flow<TransactionRecordWrapper>

    /**
     * Attempts to store the [record].
     *
     * @param existingMetadata If set, indicates that the [record] replaces a previously stored transaction.
     */
    suspend fun storeRecord(
        record: TransactionRecord,
        existingMetadata: TransactionMetadata? = null,
    ): TransactionStoreRecordResult

    /**
     * Removes the [TransactionRecord] specified in [metadata].
     */
    suspend fun deleteRecord(metadata: TransactionMetadata)

    /**
     * Encapsulates the [TransactionRecord] together with its [TransactionMetadata].
     */
    data class TransactionRecordWrapper(
        val metadata: TransactionMetadata,
        val record: TransactionRecord,
    )

    /**
     * The result of the [storeRecord] operation.
     */
    sealed interface TransactionStoreRecordResult {

        /**
         * The new record is successfully stored.
         */
        data class TransactionRecordStored(val wrapper: TransactionRecordWrapper) : TransactionStoreRecordResult

        /**
         * There was a problem with persisting the [TransactionRecord].
         */
        data object TransactionRecordNotStored : TransactionStoreRecordResult
    }

    /**
     * A set of notifications informing about the changes of the storage.
     */
    sealed interface TransactionStorageNotification {
        /**
         * Added and Updated carry only metadata. Subscribers that need the serialized transaction
         * must read it through produceRecords.
         */
        data class TransactionAdded(val metadata: TransactionMetadata) : TransactionStorageNotification
        data class TransactionUpdated(val metadata: TransactionMetadata) : TransactionStorageNotification
        /**
         * corrupted defaults to false, so ordinary deletions need not set it. True flags the
         * removal as tied to a corrupted record.
         */
        data class TransactionDeleted(
            val metadata: TransactionMetadata,
            val corrupted: Boolean = false,
        ) : TransactionStorageNotification

        /**
         * The reason is free text rather than a fixed code. Consumers can log or show it but
         * should not branch on its wording.
         */
        data class IntegrityCompromised(val reason: String) : TransactionStorageNotification
    }
}
