/*
 * Supplies the concrete Room database behind TransactionDatabase: it builds each DAO once on first
 * request and then reuses it, tells Room which tables to watch and clear, and registers one
 * migration. Room calls createOpenDelegate, createInvalidationTracker and the converter and
 * migration hooks while it builds the database, while callers reach data only through
 * transactionDao and syncDao.
 */
package com.adyen.ipp.payment.sync.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.adyen.ipp.common.SyncDao
import com.adyen.ipp.common.TransactionDao
import com.adyen.ipp.common.TransactionDaoImpl
import com.adyen.ipp.common.TransactionDaoImpl2
import com.adyen.ipp.common.TransactionDatabaseMigration
import com.adyen.ipp.common.TransactionDatabaseOpenDelegate

import kotlin.reflect.KClass

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"))
public class TransactionDatabase_Impl : TransactionDatabase() {
  /**
   * Built on the first transactionDao call and shared after that; lazy's default synchronized mode
   * means concurrent first callers still get a single instance.
   */
  @JvmField
  val transactionDaoLazy: Lazy<TransactionDaoImpl2> = lazy {
    TransactionDaoImpl2(this)
  }

  @JvmField
  val syncDaoLazy: Lazy<TransactionDaoImpl> = lazy {
    TransactionDaoImpl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker =
      TransactionDatabaseOpenDelegate(this)

  /**
   * Only the three tables named here notify observers when they change; no shadow tables or views
   * are registered.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "transactions",
        "transactions_signature", "transactions_sync")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Keyed by DAO interface, each entry lists the converters that its implementation reports it
    // needs.
    _typeConvertersMap.put(TransactionDao::class, TransactionDaoImpl2.getRequiredConverters())
    _typeConvertersMap.put(SyncDao::class, TransactionDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    // The specs map passed in is not consulted; the returned list always holds exactly one
    // TransactionDatabaseMigration.
    _autoMigrations.add(TransactionDatabaseMigration())
    return _autoMigrations
  }

  public override fun transactionDao(): TransactionDao = transactionDaoLazy.value

  public override fun syncDao(): SyncDao = syncDaoLazy.value

  public override fun clearAllTables() {
    super.performClear(true, "transactions", "transactions_signature", "transactions_sync")
  }
}
