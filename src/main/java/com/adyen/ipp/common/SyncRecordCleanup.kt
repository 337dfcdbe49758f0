/*
 * Suspend function object that asks the transaction sync manager to clean up one stored
 * transaction record.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Handles the given transaction record in a non-cancellable context.
 */
internal class SyncRecordCleanup(
    private val wrapper: TransactionStorage.TransactionRecordWrapper,
    private val manager: TransactionSyncManager<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // NonCancellable lets the cleanup run to the end even if the calling coroutine is
        // cancelled during it, so a record is not left half cleaned.
        withContext(NonCancellable) {
            manager.cleanupRecord(record = wrapper)
        }
    }
}
