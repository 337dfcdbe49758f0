package com.adyen.ipp.payment.sync.storage.db

import androidx.room.RoomDatabase

import com.adyen.ipp.common.SyncDao
import com.adyen.ipp.common.TransactionDao

/** Room database for storing transactions and their sync state. */
abstract class TransactionDatabase : RoomDatabase() {
    /** Database DAO for transactions. */
    abstract fun transactionDao(): TransactionDao
    /**
     * DAO for sync state; the implementation creates it once and then reuses it.
     */
    abstract fun syncDao(): SyncDao
}
