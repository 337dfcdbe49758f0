/*
 * A Room adapter that deletes a TransactionEntity row by its uid, which is bound as text to the
 * query's single placeholder.
 */
package com.adyen.ipp.common

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class TransactionDeleteAdapter : EntityDeleteOrUpdateAdapter<TransactionEntity>() {

    public override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
        val uid = entity.uid?.toString()
        // A null uid binds NULL, and since `uid` = NULL never matches in SQL, no row is deleted.
        if (uid == null) {
            statement.bindNull(1)
            return
        }
        statement.bindText(1, uid)
    }

    public override fun createQuery(): String = "DELETE FROM `transactions` WHERE `uid` = ?"
}
