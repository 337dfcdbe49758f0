package com.adyen.ipp.core.logging.internal.remote

import android.database.SQLException
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.ext.Base64
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.LogEncryptor
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.internal.remote.db.LogEntity
import com.adyen.ipp.core.logging.internal.remote.db.LogsDao
import com.adyen.ipp.core.logging.internal.remote.db.toLogEntity
import com.adyen.ipp.core.logging.internal.remote.db.toRemoteLog
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implementation of [LogsStorage] interface using a database for storing remote logs.
 *
 * @param scope The coroutine scope.
 * @param coroutineDispatcherProvider The provider for coroutine dispatchers.
 * @param dao The data access object for interacting with the logs database.
 * @param encryptor The encryptor used for encrypting and decrypting log text.
 * @param logger The logger used for logging internal messages and exceptions.
 *
 * @property channel The channel that contains the new logs from the storage.
 */
internal class LogsStorageDatabase(
    private val scope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val dao: LogsDao,
    private val encryptor: LogEncryptor,
    private val logger: Logger
) : LogsStorage {

    // Channel with no buffer. On:
    // -send blocks until a receive operation is invoked on this channel.
    // -receive blocks until a send operation is invoked on this channel.
    private val itemsChannel = Channel<RemoteLogWrapper>(RENDEZVOUS)

    /**
     * trySend on a rendezvous channel only delivers if a receiver is already waiting. Otherwise
     * the signal is dropped, so writers never suspend on it.
     */
    private val databaseUpdates = Channel<Unit>(RENDEZVOUS)
    private val mutex = Mutex()

    private var initialized = false

    /**
     * The pump starts on the first access to channel. Lazy is synchronized by default, so only one
     * pump is ever launched.
     */
    private val lazyChannel: Lazy<ReceiveChannel<RemoteLogWrapper>> = lazy {
        startChannelPump()
    }

    override val channel: ReceiveChannel<RemoteLogWrapper>
        get() = lazyChannel.value

    override fun queue(item: RemoteLogWrapper): Boolean {
        // A false result means the entry could not be built, because the description is blank or
        // encryption failed. A true result means the write was scheduled, not that it succeeded.
        val logEntity = item.toLogEntity() ?: return false
        scope.launch(coroutineDispatcherProvider.ioDispatcher) {
            val id = dao.insert(logEntity)
            // Listeners are signalled once the insert has run.
            if (id != null) {
                databaseUpdates.trySend(Unit)
            }
        }
        return true
    }

    override fun delete(items: List<RemoteLogWrapper>) {
        scope.launch(coroutineDispatcherProvider.ioDispatcher) {
            updateDatabase {
                // Rows are matched by the log id.
                dao.deleteByIds(items.map { it.id })
            }
        }
    }

    override fun reQueue(items: List<RemoteLogWrapper>, addToFront: Boolean) {
        scope.launch(coroutineDispatcherProvider.ioDispatcher) {
            updateDatabase {
                // Take back all bad items.
                items.forEach { dao.resetProcessedState(it.id) }
            }
        }
    }

    /**
     * The mutex serializes delete and reQueue writes. An SQLException is logged and swallowed, and
     * no update signal is sent for that failure.
     */
    private suspend fun updateDatabase(block: suspend () -> Unit) = mutex.withLock {
        try {
            block()
            databaseUpdates.trySend(Unit)
        } catch (ex: SQLException) {
            logger.e(TAG, "Cannot update database.", ex)
        }
    }

    private fun RemoteLogWrapper.toLogEntity(): LogEntity? {
        // Blank descriptions are never stored.
        val text = log.description.takeIf { it.isNotBlank() } ?: return null
        val encryptedText = encryptor.encrypt(TAG, text).getOrElse {
            logger.e(TAG, "Cannot encrypt a log entry.", it)
            return null
        }
        return toLogEntity { encryptedText.encodeToBase64().asString() }
    }

    private fun decryptLogText(text: String): String? {
        val base = Base64(text)
        // A decryption failure is logged and yields null, so collectLogs files the row under
        // nonSyncedLogsList.
        return encryptor.decrypt(TAG, base.asString()).map { it.decodeToString() }.getOrElse {
            logger.e(TAG, "Cannot decrypt a log entry.", it)
            null
        }
    }

    /**
     * Launches the channel pump within the provided coroutine scope.
     *
     * The channel pump is responsible for fetching new logs from the database and adding them to
     * the [itemsChannel]. This function starts a coroutine on the IO dispatcher. In the coroutine,
     * it first fetches all logs from the database if it's the first run, or only new logs if it's not.
     *
     * It then sends each log to the [itemsChannel]. This operation is a suspending call, meaning it
     * will suspend the coroutine until a consumer receives the log.
     *
     * Once a log is sent to the [itemsChannel], it's marked as synced and added to the synced logs.
     * If a log can't be decrypted, it's added to the non-synced logs.
     *
     * After all logs have been fetched and sent, the function updates the database with the list of
     * synced logs. Regardless of whether all logs were successfully fetched and sent, or the process
     * was interrupted due to an exception or cancellation, these lists are always saved back
     * to the database.
     */
    private fun LogsStorageDatabase.startChannelPump(): Channel<RemoteLogWrapper> {
        // Launch a coroutine on the IO dispatcher.
        scope.launch(coroutineDispatcherProvider.ioDispatcher) {
            while (true) {
                collectLogs()
                // Wait for the next database update before fetching new logs.
                databaseUpdates.receive()
            }
        }
        // The channel is returned at once and filled in the background as consumers receive.
        return itemsChannel
    }

    private suspend fun collectLogs() {
        // Create lists to hold synced and non-synced logs.
        val syncedLogsList = mutableListOf<LogEntity>()
        val nonSyncedLogsList = mutableListOf<LogEntity>()

        try {
            // Fetch all logs on the first run, only new logs afterwards.
            val items = if (initialized.not()) {
                // The flag is set before the fetch, so even a failed first read is not repeated as
                // a full read.
                initialized = true
                dao.getAllItems()
            } else {
                dao.getItems()
            }
            items.forEach { item ->
                // Try to convert the log entity to a remote log.
                val log = item.toRemoteLog { decryptLogText(it) ?: "" }

                // send suspends until a consumer takes the log, so a row is marked synced only
                // after hand-off. If cancelled while suspended, that row stays unmarked.
                if (log != null) {
                    // Send the log to the itemsChannel.
                    // It will suspend the coroutine until a consumer receives the log.
                    itemsChannel.send(log)

                    // Add the log to the syncedLogsList.
                    syncedLogsList.add(item.copy(processed = true))
                } else {
                    // If a log can't be decrypted, add it to the nonSyncedLogsList.
                    nonSyncedLogsList.add(item)
                }
            }
        } catch (ex: SQLException) {
            logger.e(TAG, "Cannot produce logs.", ex)
        } finally {
            // NonCancellable makes the write-back run even when the pump is cancelled mid-send.
            // Only rows processed before the interruption are rewritten, and exceptions other than
            // SQLException still propagate after this block.
            withContext(NonCancellable) {
                dao.update(syncedLogsList)
                dao.update(nonSyncedLogsList)
                databaseUpdates.trySend(Unit)
            }
        }
    }

    internal companion object {
        private const val TAG = "LogsStorageDatabase"
    }
}
