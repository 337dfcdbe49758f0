/*
 * Implements the logs DAO over a Room database by preparing SQL on an SQLite connection and
 * passing every column through one LogsDatabaseConverters instance. Writes go through three entity
 * adapters built once in init, and reads rebuild LogEntity rows column by column with the same
 * converters. Each public method runs inside performSuspending, with reads flagged read-only and
 * writes run in a transaction. Unprocessed rows are read in stored-date order, resetProcessedState
 * makes a row eligible again, and rows leave the table only through delete or deleteByIds.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class LogsDao_Impl(
  __db: RoomDatabase,
) : LogsDao {
  private val __db: RoomDatabase

  /**
   * One shared converter instance serves all adapters and queries, so the encodings used for
   * writing match those used for reading.
   */
  private val __converters: LogsDatabaseConverters = LogsDatabaseConverters()

  private val __insertAdapterOfLogEntity: EntityInsertAdapter<LogEntity>

  private val __deleteAdapterOfLogEntity: EntityDeleteOrUpdateAdapter<LogEntity>

  private val __updateAdapterOfLogEntity: EntityDeleteOrUpdateAdapter<LogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLogEntity = object : EntityInsertAdapter<LogEntity>() {
      // On a constraint conflict, OR ABORT fails the statement instead of replacing or ignoring
      // the existing row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `logs` (`id`,`date`,`log_date`,`log_group`,`log_level`,`log_category`,`log_description`,`processed`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind indices are 1-based and follow the column list above; for example, a processed flag
      // of true is bound at index 8 as 1.
      protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
        statement.bindText(1, __converters.fromUuid(entity.id))
        statement.bindLong(2, __converters.fromInstant(entity.date))
        statement.bindLong(3, __converters.fromInstant(entity.logDate))
        statement.bindText(4, entity.logGroup)
        statement.bindLong(5, __converters.fromLogLevel(entity.logLevel).toLong())
        statement.bindText(6, entity.logCategory)
        statement.bindText(7, entity.logDescription)
        // SQLite has no boolean column type, so processed is stored as 1 or 0, and the read
        // queries treat any nonzero value as true.
        val _tmp: Int = if (entity.processed) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfLogEntity = object : EntityDeleteOrUpdateAdapter<LogEntity>() {
      // Rows are matched by id alone, so the other fields of the passed entity do not affect which
      // row is removed.
      protected override fun createQuery(): String = "DELETE FROM `logs` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
        statement.bindText(1, __converters.fromUuid(entity.id))
      }
    }
    this.__updateAdapterOfLogEntity = object : EntityDeleteOrUpdateAdapter<LogEntity>() {
      // The id is bound twice, once as the new value and once in the WHERE clause, so an update
      // rewrites only the row with that id and keeps its id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `logs` SET `id` = ?,`date` = ?,`log_date` = ?,`log_group` = ?,`log_level` = ?,`log_category` = ?,`log_description` = ?,`processed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
        statement.bindText(1, __converters.fromUuid(entity.id))
        statement.bindLong(2, __converters.fromInstant(entity.date))
        statement.bindLong(3, __converters.fromInstant(entity.logDate))
        statement.bindText(4, entity.logGroup)
        statement.bindLong(5, __converters.fromLogLevel(entity.logLevel).toLong())
        statement.bindText(6, entity.logCategory)
        statement.bindText(7, entity.logDescription)
        val _tmp: Int = if (entity.processed) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        // Index 9 fills the WHERE placeholder with the same id that index 1 writes.
        statement.bindText(9, __converters.fromUuid(entity.id))
      }
    }
  }

  /**
   * The insert runs in a write transaction, and a conflicting row makes the adapter throw instead
   * of returning normally.
   */
  public override suspend fun insert(item: LogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLogEntity.insert(_connection, item)
  }

  /**
   * handleMultiple runs the delete once per entity and sums the changed rows, so the result counts
   * only entities whose id was found, and an empty list returns 0.
   */
  public override suspend fun delete(items: List<LogEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfLogEntity.handleMultiple(_connection, items)
    _result
  }

  /**
   * Counted the same way as delete: the result is how many of the given rows existed and were
   * rewritten, with 0 for an empty list.
   */
  public override suspend fun update(items: List<LogEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfLogEntity.handleMultiple(_connection, items)
    _result
  }

  public override suspend fun getItems(): List<LogEntity> {
    // Returns only rows whose processed flag is 0, oldest first by the stored date column rather
    // than by log_date.
    val _sql: String = "select * from logs where processed == 0 order by date asc"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
        // throws if the result has no column with that name.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLogDate: Int = getColumnIndexOrThrow(_stmt, "log_date")
        val _columnIndexOfLogGroup: Int = getColumnIndexOrThrow(_stmt, "log_group")
        val _columnIndexOfLogLevel: Int = getColumnIndexOrThrow(_stmt, "log_level")
        val _columnIndexOfLogCategory: Int = getColumnIndexOrThrow(_stmt, "log_category")
        val _columnIndexOfLogDescription: Int = getColumnIndexOrThrow(_stmt, "log_description")
        val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt, "processed")
        val _result: MutableList<LogEntity> = mutableListOf()
        // step returns false after the last row, so a query that matches nothing yields an empty
        // list.
        while (_stmt.step()) {
          val _item: LogEntity
          val _tmpId: UUID
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfId)
          _tmpId = __converters.toUuid(_tmp)
          val _tmpDate: Instant
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __converters.toInstant(_tmp_1)
          val _tmpLogDate: Instant
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfLogDate)
          _tmpLogDate = __converters.toInstant(_tmp_2)
          val _tmpLogGroup: String
          _tmpLogGroup = _stmt.getText(_columnIndexOfLogGroup)
          val _tmpLogLevel: LogLevel
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfLogLevel).toInt()
          // An unknown stored level does not fail the read, because toLogLevel falls back to Info.
          _tmpLogLevel = __converters.toLogLevel(_tmp_3)
          val _tmpLogCategory: String
          _tmpLogCategory = _stmt.getText(_columnIndexOfLogCategory)
          val _tmpLogDescription: String
          _tmpLogDescription = _stmt.getText(_columnIndexOfLogDescription)
          val _tmpProcessed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfProcessed).toInt()
          _tmpProcessed = _tmp_4 != 0
          _item = LogEntity(_tmpId,_tmpDate,_tmpLogDate,_tmpLogGroup,_tmpLogLevel,_tmpLogCategory,_tmpLogDescription,_tmpProcessed)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion throws, for example on
        // id text that is not a valid UUID.
        _stmt.close()
      }
    }
  }

  /**
   * Clears the processed flag of one row so getItems returns it again; an id with no row changes
   * nothing and nothing reports it.
   */
  public override suspend fun resetProcessedState(id: UUID) {
    val _sql: String = "update logs set processed = 0 where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromUuid(id))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllItems(): List<LogEntity> {
    // Unlike getItems, this returns processed and unprocessed rows alike, still ordered by the
    // stored date.
    val _sql: String = "select * from logs order by date asc"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLogDate: Int = getColumnIndexOrThrow(_stmt, "log_date")
        val _columnIndexOfLogGroup: Int = getColumnIndexOrThrow(_stmt, "log_group")
        val _columnIndexOfLogLevel: Int = getColumnIndexOrThrow(_stmt, "log_level")
        val _columnIndexOfLogCategory: Int = getColumnIndexOrThrow(_stmt, "log_category")
        val _columnIndexOfLogDescription: Int = getColumnIndexOrThrow(_stmt, "log_description")
        val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt, "processed")
        val _result: MutableList<LogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogEntity
          val _tmpId: UUID
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfId)
          _tmpId = __converters.toUuid(_tmp)
          val _tmpDate: Instant
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __converters.toInstant(_tmp_1)
          val _tmpLogDate: Instant
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfLogDate)
          _tmpLogDate = __converters.toInstant(_tmp_2)
          val _tmpLogGroup: String
          _tmpLogGroup = _stmt.getText(_columnIndexOfLogGroup)
          val _tmpLogLevel: LogLevel
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfLogLevel).toInt()
          _tmpLogLevel = __converters.toLogLevel(_tmp_3)
          val _tmpLogCategory: String
          _tmpLogCategory = _stmt.getText(_columnIndexOfLogCategory)
          val _tmpLogDescription: String
          _tmpLogDescription = _stmt.getText(_columnIndexOfLogDescription)
          val _tmpProcessed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfProcessed).toInt()
          _tmpProcessed = _tmp_4 != 0
          _item = LogEntity(_tmpId,_tmpDate,_tmpLogDate,_tmpLogGroup,_tmpLogLevel,_tmpLogCategory,_tmpLogDescription,_tmpProcessed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(ids: List<UUID>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from logs where id in (")
    val _inputSize: Int = ids.size
    // The IN list gets one placeholder per id, so three ids produce "in (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indices start at 1 and advance once per id, in the same order as the placeholders.
        for (_item: UUID in ids) {
          val _tmp: String = __converters.fromUuid(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        _stmt.step()
        // After the single step, the connection's changed-row count gives the number of rows this
        // delete removed, which is the returned value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO asks the database to provide no converter instances and
     * relies on the one it creates itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
