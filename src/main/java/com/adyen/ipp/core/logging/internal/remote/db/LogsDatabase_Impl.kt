/*
 * Sets up the SQLite database behind the log queue for Room: the open delegate creates or drops
 * the table and records the schema identity, the invalidation tracker watches that table, and
 * logsDao hands out one DAO built over this database on first use.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * The Room implementation of [LogsDatabase]: one `logs` table with the columns [LogsDao_Impl] reads
 * and writes, version 1 ([LogsDatabaseMigrations] has none).
 */
@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class LogsDatabase_Impl : LogsDatabase() {
  /**
   * Built on the first logsDao call and reused after that.
   */
  private val _logsDao: Lazy<LogsDao> = lazy { LogsDao_Impl(this) }

  /**
   * Version 1, with the same identity hash passed as both the identity and the legacy hash.
   */
  public override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
    override fun createAllTables(connection: SQLiteConnection) {
      // IF NOT EXISTS lets this run on a file that already has the table; id is the primary key,
      // so each UUID names at most one row.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, " +
          "`log_date` INTEGER NOT NULL, `log_group` TEXT NOT NULL, `log_level` INTEGER NOT NULL, " +
          "`log_category` TEXT NOT NULL, `log_description` TEXT NOT NULL, `processed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Id 42 is the fixed row Room reads back to compare identities; OR REPLACE keeps that row
      // single on reruns.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `logs`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    // Reports the stored schema as valid without checking it.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
  }

  /**
   * Observers of the logs table are told when it changes; the maps are empty, so there are no
   * shadow tables or views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "logs")

  /**
   * Tells Room which type converters the DAO needs, as LogsDao_Impl lists them.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf(LogsDao::class to LogsDao_Impl.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  public override fun logsDao(): LogsDao = _logsDao.value

  public override fun clearAllTables() {
    // false: no foreign keys need turning off before the logs table is emptied.
    super.performClear(false, "logs")
  }

  private companion object {
    /** Names this schema in room_master_table; Room refuses a stored database with another. */
    const val IDENTITY: String = "logs-1"
  }
}
