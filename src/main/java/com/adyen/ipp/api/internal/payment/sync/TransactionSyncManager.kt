package com.adyen.ipp.api.internal.payment.sync

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import java.time.Instant
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Sends the stored transactions of type [T] to the backend, one at a time, and removes each one
 * the backend has taken. Subclasses say how one transaction is synchronized.
 */
internal abstract class TransactionSyncManager<T : Transaction>(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val transactionSerializer: KSerializer<T>,
    private val transactionStorage: TransactionStorage,
    private val transactionSyncStorage: TransactionSyncStorage,
    private val json: Json,
    private val logger: Logger,
    private val configuration: TransactionSyncConfiguration,
    private val now: () -> Instant,
) {
    /** How the sync runs (set by the native core). */
    class TransactionSyncConfiguration

    private val mutex = Mutex()

    abstract val logTag: String

    abstract val name: String

    /** True when the backend has taken [transaction]. */
    abstract suspend fun synchronizeTransaction(transaction: T, metadata: TransactionMetadata): Boolean

    /** Synchronizes every stored transaction; one run at a time. */
    suspend fun syncTransactions() {
        mutex.withLock {
            withContext(dispatcherProvider.ioDispatcher) {
                transactionStorage.produceRecords().toList().forEach { wrapper ->
                    val transaction = try {
                        json.decodeFromString(transactionSerializer, wrapper.record.serializedTransaction)
                    } catch (e: SerializationException) {
                        logger.e(logTag, "$name cannot read transaction `${wrapper.metadata.uid}`.", e)
                        return@forEach
                    }
                    if (synchronizeTransaction(transaction, wrapper.metadata)) {
                        cleanupRecord(wrapper)
                        logger.i(logTag, "$name synchronized transaction `${wrapper.metadata.uid}`.")
                    }
                }
            }
        }
    }

    /** Removes a synchronized transaction's record from the storage. */
    suspend fun cleanupRecord(record: TransactionStorage.TransactionRecordWrapper) {
        transactionStorage.deleteRecord(record.metadata)
    }
}
