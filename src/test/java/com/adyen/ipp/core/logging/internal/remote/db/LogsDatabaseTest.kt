/*
 * Exercises the remote-log DAO on an in-memory Room database: it inserts logs, reads the pending
 * ones, marks one processed, resets it and deletes by id.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote-log database keeps the logs waiting to be sent: only unprocessed ones, oldest first, are handed out. */
@RunWith(RobolectricTestRunner::class)
class LogsDatabaseTest {

    @Test
    fun unprocessedLogsAreHandedOutOldestFirst() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LogsDatabase::class.java)
            .allowMainThreadQueries().build()
        // Both Instants get the same epoch millisecond, so newer (2000) and older (1000) differ
        // only in that value, their text and their random id.
        fun log(at: Long, text: String) =
            LogEntity(UUID.randomUUID(), Instant.ofEpochMilli(at), Instant.ofEpochMilli(at), "group", LogLevel.Info, "test", text)
        val newer = log(2_000, "newer")
        val older = log(1_000, "older")
        db.logsDao().insert(newer)
        db.logsDao().insert(older)
        // newer was inserted first, yet older comes back first, so getItems orders by time and not
        // by insertion.
        assertEquals(listOf(older, newer), db.logsDao().getItems())

        // Once older is marked processed, getItems leaves it out while the row stays in the table.
        db.logsDao().update(listOf(older.copy(processed = true)))
        assertEquals(listOf(newer), db.logsDao().getItems())
        db.logsDao().resetProcessedState(older.id)
        // deleteByIds returns the number of rows it removed, 2 here.
        assertEquals(2, db.logsDao().deleteByIds(listOf(older.id, newer.id)))
        // getAllItems is not limited to unprocessed rows, so an empty list shows that both rows
        // are gone.
        assertEquals(emptyList<LogEntity>(), db.logsDao().getAllItems())
        db.close()
    }
}
