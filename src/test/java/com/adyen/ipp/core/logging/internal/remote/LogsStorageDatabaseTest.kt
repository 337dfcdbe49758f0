/*
 * Runs the log storage against an in-memory Room database whose query and transaction executors
 * run each task inline on the calling thread, so DAO work has finished when the call returns. The
 * storage is given the runBlocking scope, Unconfined dispatchers, an encryptor that uses no key
 * and a logger that drops everything. Logs are queued one at a time, and each must come out of the
 * storage's channel before the next is queued.
 */
package com.adyen.ipp.core.logging.internal.remote

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.core.LogEntryRemoteLog
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.LogEncryptor
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.internal.remote.db.LogsDatabase
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote logs stored after the first batch still reach the sender's channel. */
@RunWith(RobolectricTestRunner::class)
class LogsStorageDatabaseTest {

    @Test
    fun logsQueuedAfterTheFirstBatchReachTheChannel() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LogsDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        // The runBlocking scope passed here becomes the storage's scope, so its coroutines are
        // children of this test and must be cancelled before runBlocking can return.
        val storage = LogsStorageDatabase(
            this,
            object : CoroutineDispatcherProvider {
                override val defaultDispatcher = Dispatchers.Unconfined
                override val ioDispatcher = Dispatchers.Unconfined
            },
            db.logsDao(),
            object : LogEncryptor {
                // encrypt passes the text's bytes through unchanged and decrypt only
                // Base64-decodes, so the key alias plays no part.
                override fun encrypt(keyAlias: String, rawValue: String) = Result.success(rawValue.toByteArray())
                override fun decrypt(keyAlias: String, base64EncryptedValue: String) =
                    Result.success(Base64.getDecoder().decode(base64EncryptedValue))
            },
            object : Logger { override fun log(log: LogType) {} },
        )
        // Builds an Info-level remote log in group "group" whose description is the given text.
        fun log(text: String) = RemoteLogWrapper.create("group", LogLevel.Info, LogEntryRemoteLog(LogLevel.Info, "test", text, Instant.now()))

        val channel = storage.channel
        storage.queue(log("first"))
        // receive suspends until the storage sends; the five-second cap turns a missing send into
        // a failure.
        assertEquals("first", withTimeout(5_000) { channel.receive() }.log.description)
        // The second log is queued only after the first one was received.
        storage.queue(log("second"))
        assertEquals("second", withTimeout(5_000) { channel.receive() }.log.description)
        // cancelChildren stops the storage's coroutines so that runBlocking, which waits for its
        // children, can finish; the database is closed only after that.
        coroutineContext.cancelChildren()
        db.close()
    }
}
