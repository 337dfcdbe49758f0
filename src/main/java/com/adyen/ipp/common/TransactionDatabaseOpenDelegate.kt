/*
 * Room calls createAllTables for a new database and dropAllTables when it rebuilds one. The sync
 * table's SQL lives in CREATE_SYNC_TABLE, so a fresh install and the version 1 to 2 migration
 * produce the same table. IDENTITY serves as both of the delegate's hashes.
 */
package com.adyen.ipp.common

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl

/**
 * Creates and opens the transaction database: the `transactions` rows (keyed by uid), their
 * signatures, and the sync state that [TransactionDaoImpl] reads and writes.
 */
class TransactionDatabaseOpenDelegate(
    @JvmField val database: TransactionDatabase_Impl,
) : RoomOpenDelegate(2, IDENTITY, IDENTITY) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions_signature` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL(CREATE_SYNC_TABLE)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the hash taken from the constructor's IDENTITY. INSERT OR REPLACE keeps a single
        // row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    /**
     * Leaves room_master_table in place; a following createAllTables replaces its row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions_signature`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions_sync`")
    }

    /**
     * Does no work on create, on open or around migrations; all four hooks are left empty.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    companion object {
        /** Names this schema in room_master_table; Room refuses a stored database with another. */
        private const val IDENTITY: String = "transactions-transactions_signature-transactions_sync-2"

        // Keyed by transaction_uid, so each transaction has at most one sync row.
        // last_attempt_error is the only nullable column, matching
        // TransactionRecord.lastErrorMessage.
        const val CREATE_SYNC_TABLE: String =
            "CREATE TABLE IF NOT EXISTS `transactions_sync` (`transaction_uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, " +
                "`state` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `last_attempt_timestamp` INTEGER NOT NULL, " +
                "`last_attempt_error` TEXT, PRIMARY KEY(`transaction_uid`))"
    }
}
