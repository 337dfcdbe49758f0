/*
 * Checks the sync DAO on an in-memory Room database. Two records are inserted, then the first is
 * inserted again under the same uid with a new state, a new attempt count and an error message.
 * The asserts read all rows, one row by uid, and a uid that was never stored.
 */
package com.adyen.ipp.payment.sync.storage.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.common.TransactionRecord
import com.adyen.ipp.common.TransactionState
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transaction database keeps a transaction's sync state through its DAO; a second insert replaces it. */
@RunWith(RobolectricTestRunner::class)
class TransactionDatabaseTest {

    @Test
    fun syncStateIsStoredReplacedAndReadBack() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TransactionDatabase::class.java)
            .allowMainThreadQueries().build()
        val uid = UUID.randomUUID()
        val first = TransactionRecord(uid, Instant.ofEpochMilli(1_000), TransactionState.PROCESSING, 1, Instant.ofEpochMilli(1_500), null)
        val older = TransactionRecord(UUID.randomUUID(), Instant.ofEpochMilli(500), TransactionState.COMPLETED, 1, Instant.ofEpochMilli(600), null)
        db.syncDao().insert(first)
        db.syncDao().insert(older)
        // copy keeps the uid, so inserting failed replaces first and does not add a third row.
        val failed = first.copy(state = TransactionState.FAILED, attempts = 2, lastErrorMessage = "timeout")
        db.syncDao().insert(failed)

        // older (500 ms) comes back ahead of failed (1000 ms), though it was inserted after first,
        // and only two rows remain.
        assertEquals(listOf(older, failed), db.syncDao().getAll())
        assertEquals(failed, db.syncDao().getByUid(uid))
        // An unknown uid gives null, not an exception.
        assertNull(db.syncDao().getByUid(UUID.randomUUID()))
        db.close()
    }
}
