/*
 * Stores transaction sync records in SQLite through Room. The UUID is kept as text, instants as
 * longs from InstantConverter and the state enum as its name. Inserts bind the six fields in
 * column order, and both reads map each row back by looking up column indexes by name. Reads use a
 * read-only connection and close their statement in finally. A row with a null uid, timestamp or
 * last-attempt timestamp makes the whole call throw.
 */
package com.adyen.ipp.common

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

// Room DAO for the `transactions_sync` table.
class TransactionDaoImpl(db: TransactionDatabase_Impl) : SyncDao {

    /**
     * Every query opens its connection on this database through performSuspending.
     */
    @JvmField
    val database: RoomDatabase = db

    /**
     * One adapter is reused by every insert; it prepares createQuery's SQL and fills it through
     * bind.
     */
    @JvmField
    val insertAdapter: EntityInsertAdapter<TransactionRecord> =
        object : EntityInsertAdapter<TransactionRecord>() {
            // The column list fixes the 1-based indexes used in bind. OR REPLACE makes SQLite
            // overwrite a row that clashes on a unique key instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `transactions_sync` (`transaction_uid`,`timestamp`,`state`,`attempts`,`last_attempt_timestamp`,`last_attempt_error`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TransactionRecord) {
                // Stores the UUID's canonical text, the same form getByUid binds, so lookups match
                // exactly.
                statement.bindText(1, entity.transactionUid.toString())
                // A null from the converter is stored as SQL NULL; otherwise its long is bound.
                val _tmpTimestamp: Long? = InstantConverter.toEpochMillis(entity.timestamp)
                if (_tmpTimestamp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpTimestamp)
                }
                // The enum is stored by name, and __TransactionState_stringToEnum must accept
                // exactly these strings. A new state needs a branch in both places, and this when
                // stops compiling until one is added.
                statement.bindText(3, when (entity.state) {
                    TransactionState.PROCESSING -> "PROCESSING"
                    TransactionState.COMPLETED -> "COMPLETED"
                    TransactionState.FAILED -> "FAILED"
                })
                // Widening Int to Long loses nothing; reads narrow it back with toInt.
                statement.bindLong(4, entity.attempts.toLong())
                // The last-attempt timestamp gets the same null-or-long handling at index 5.
                val _tmpLastAttemptTimestamp: Long? = InstantConverter.toEpochMillis(entity.lastAttemptTimestamp)
                if (_tmpLastAttemptTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpLastAttemptTimestamp)
                }
                val _tmpLastError: String? = entity.lastErrorMessage
                if (_tmpLastError == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLastError)
                }
            }
        }

    /**
     * The flags mean a writable connection inside a transaction, so the insert is applied as one
     * unit.
     */
    override suspend fun insert(record: TransactionRecord): Unit = performSuspending(database, false, true) { _connection ->
        insertAdapter.insert(_connection, record)
    }

    /**
     * Rows come back oldest first, because timestamps are stored as numbers; an empty table gives
     * an empty list.
     */
    override suspend fun getAll(): List<TransactionRecord> {
        val _sql: String = "SELECT * FROM transactions_sync ORDER BY timestamp ASC"
        // Reads use a read-only connection with no transaction.
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are found by name, so the column order of SELECT * does not matter; a
                // missing column throws before any row is read.
                val _columnIndexOfTransactionUid: Int = getColumnIndexOrThrow(_stmt, "transaction_uid")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
                val _columnIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_stmt, "last_attempt_timestamp")
                val _columnIndexOfLastErrorMessage: Int = getColumnIndexOrThrow(_stmt, "last_attempt_error")
                val _result: MutableList<TransactionRecord> = mutableListOf()
                // step returns true once per row and false after the last one, which ends the
                // loop.
                while (_stmt.step()) {
                    val _tmpTransactionUid: UUID
                    val _tmpTransactionUidText: String?
                    _tmpTransactionUidText = if (_stmt.isNull(_columnIndexOfTransactionUid)) null else _stmt.getText(_columnIndexOfTransactionUid)
                    // UUID.fromString throws IllegalArgumentException on malformed text, which
                    // aborts the whole read instead of skipping the row.
                    val _tmp: UUID? = _tmpTransactionUidText?.let { _tmp_1 ->
                        UUID.fromString(_tmp_1) }
                    // A NULL uid arrives here as null, and error() throws IllegalStateException,
                    // so one bad row fails the whole call.
                    if (_tmp == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpTransactionUid = _tmp
                    }
                    val _tmpTimestamp: Instant
                    val _tmp_2: Instant?
                    val _tmp_3: Long?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfTimestamp)) null else _stmt.getLong(_columnIndexOfTimestamp)
                    _tmp_2 = InstantConverter.fromEpochMillis(_tmp_3)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    } else {
                        _tmpTimestamp = _tmp_2
                    }
                    val _tmpState: TransactionState
                    // The stored text must be one of the three state names, or the mapping throws
                    // IllegalArgumentException.
                    _tmpState = __TransactionState_stringToEnum(_stmt.getText(_columnIndexOfState))
                    val _tmpAttempts: Int
                    // toInt keeps the low 32 bits, so a stored 4294967297 would read back as 1.
                    // Values written by insert always fit.
                    _tmpAttempts = _stmt.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastAttemptTimestamp: Instant
                    val _tmp_4: Instant?
                    val _tmp_5: Long?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfLastAttemptTimestamp)) null else _stmt.getLong(_columnIndexOfLastAttemptTimestamp)
                    // A null converter result throws here, just as for the main timestamp.
                    _tmp_4 = InstantConverter.fromEpochMillis(_tmp_5)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    } else {
                        _tmpLastAttemptTimestamp = _tmp_4
                    }
                    val _tmpLastErrorMessage: String?
                    if (_stmt.isNull(_columnIndexOfLastErrorMessage)) {
                        // A NULL message stays null instead of being treated as an error.
                        _tmpLastErrorMessage = null
                    } else {
                        _tmpLastErrorMessage = _stmt.getText(_columnIndexOfLastErrorMessage)
                    }
                    _result.add(TransactionRecord(_tmpTransactionUid, _tmpTimestamp, _tmpState,
                                _tmpAttempts, _tmpLastAttemptTimestamp, _tmpLastErrorMessage))
                }
                _result
            } finally {
                // The finally block releases the statement even when a mapping error is thrown
                // partway through the loop.
                _stmt.close()
            }
        }
    }

    /**
     * Returns the row whose uid text equals this UUID's toString, or null when no row matches.
     */
    override suspend fun getByUid(transactionUid: UUID): TransactionRecord? {
        val _sql: String = "SELECT * FROM transactions_sync WHERE transaction_uid = ? LIMIT 1"
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A UUID parsed from upper-case text still matches, because toString always gives
                // the same lower-case canonical form that insert stored.
                val _tmpTransactionUid_1: String? = transactionUid.toString()
                if (_tmpTransactionUid_1 == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpTransactionUid_1)
                }
                // Column lookup repeats getAll's by-name scheme, so a renamed column must be
                // changed in both places.
                val _columnIndexOfTransactionUid: Int = getColumnIndexOrThrow(_stmt, "transaction_uid")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
                val _columnIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_stmt, "last_attempt_timestamp")
                val _columnIndexOfLastErrorMessage: Int = getColumnIndexOrThrow(_stmt, "last_attempt_error")
                // LIMIT 1 means one step is enough, and a false step leaves the result null.
                val _result: TransactionRecord?
                if (_stmt.step()) {
                    val _tmpTransactionUid: UUID
                    val _tmpTransactionUidText: String?
                    _tmpTransactionUidText = if (_stmt.isNull(_columnIndexOfTransactionUid)) null else _stmt.getText(_columnIndexOfTransactionUid)
                    // Mapping matches getAll, so a malformed or NULL uid throws instead of
                    // returning null.
                    val _tmp: UUID? = _tmpTransactionUidText?.let { _tmp_3 ->
                        UUID.fromString(_tmp_3) }
                    if (_tmp == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpTransactionUid = _tmp
                    }
                    val _tmpTimestamp: Instant
                    val _tmp_4: Instant?
                    val _tmp_5: Long?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfTimestamp)) null else _stmt.getLong(_columnIndexOfTimestamp)
                    _tmp_4 = InstantConverter.fromEpochMillis(_tmp_5)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    } else {
                        _tmpTimestamp = _tmp_4
                    }
                    val _tmpState: TransactionState
                    _tmpState = __TransactionState_stringToEnum(_stmt.getText(_columnIndexOfState))
                    val _tmpAttempts: Int
                    _tmpAttempts = _stmt.getLong(_columnIndexOfAttempts).toInt()
                    val _tmpLastAttemptTimestamp: Instant
                    val _tmp_6: Instant?
                    val _tmp_7: Long?
                    _tmp_7 = if (_stmt.isNull(_columnIndexOfLastAttemptTimestamp)) null else _stmt.getLong(_columnIndexOfLastAttemptTimestamp)
                    _tmp_6 = InstantConverter.fromEpochMillis(_tmp_7)
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    } else {
                        _tmpLastAttemptTimestamp = _tmp_6
                    }
                    val _tmpLastErrorMessage: String?
                    if (_stmt.isNull(_columnIndexOfLastErrorMessage)) {
                        _tmpLastErrorMessage = null
                    } else {
                        _tmpLastErrorMessage = _stmt.getText(_columnIndexOfLastErrorMessage)
                    }
                    _result = TransactionRecord(_tmpTransactionUid, _tmpTimestamp, _tmpState,
                                _tmpAttempts, _tmpLastAttemptTimestamp, _tmpLastErrorMessage)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed whether a row was found, missing or failed to map.
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Reports that this DAO needs no converter classes to be supplied.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * This is the inverse of the when in bind: "COMPLETED" gives COMPLETED, while any other
         * text, even "completed", throws IllegalArgumentException.
         */
        private fun __TransactionState_stringToEnum(_value: String): TransactionState = when (_value) {
            "PROCESSING" -> TransactionState.PROCESSING
            "COMPLETED" -> TransactionState.COMPLETED
            "FAILED" -> TransactionState.FAILED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
