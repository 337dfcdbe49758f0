/*
 * Wraps the generated transaction database as the DAO of transactions, exposing it as a
 * RoomDatabase and declaring no type converters.
 */
package com.adyen.ipp.common

import androidx.room.RoomDatabase
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl
import kotlin.reflect.KClass

// Room DAO for the `transactions` table.
class TransactionDaoImpl2(db: TransactionDatabase_Impl) : TransactionDao {

    @JvmField
    val database: RoomDatabase = db

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
