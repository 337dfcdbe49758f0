package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID

/**
 * A row of the `logs` table; [processed] is set once the log has been handed out.
 */
data class LogEntity(
    val id: UUID,
    val date: Instant,
    val logDate: Instant,
    val logGroup: String,
    val logLevel: LogLevel,
    val logCategory: String,
    val logDescription: String,
    val processed: Boolean = false,
)

/**
 * The queries on the `logs` table (implemented by [LogsDao_Impl]).
 */
interface LogsDao {
    suspend fun insert(item: LogEntity)

    suspend fun delete(items: List<LogEntity>): Int

    suspend fun update(items: List<LogEntity>): Int

    suspend fun getItems(): List<LogEntity>

    suspend fun resetProcessedState(id: UUID)

    suspend fun getAllItems(): List<LogEntity>

    suspend fun deleteByIds(ids: List<UUID>): Int
}

/**
 * The database of the logs waiting to be sent.
 */
abstract class LogsDatabase : RoomDatabase() {
    abstract fun logsDao(): LogsDao
}

/**
 * The schema migrations of [LogsDatabase]; none so far.
 */
object LogsDatabaseMigrations {
    val all: Array<Migration> = emptyArray()
}
