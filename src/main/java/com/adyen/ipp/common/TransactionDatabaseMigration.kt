package com.adyen.ipp.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The automatic migration of the transaction database from version 1, which had no sync state,
 * to version 2: it adds `transactions_sync`.
 */
class TransactionDatabaseMigration : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(TransactionDatabaseOpenDelegate.CREATE_SYNC_TABLE)
    }
}
