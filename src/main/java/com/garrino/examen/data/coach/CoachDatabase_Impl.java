/*
 * Implements the Room database that holds the revision_timestamp table. Room calls
 * createOpenHelper to get a helper whose callback creates, validates and opens this single-table
 * schema at version 1. It calls createInvalidationTracker to watch that table for changes. The DAO
 * is created on first request and then shared. clearAllTables empties the table inside a
 * transaction, then checkpoints and compacts the database file.
 */
package com.garrino.examen.data.coach;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoachDatabase_Impl extends CoachDatabase {
  // Volatile, so that the DAO built under the lock in consecutiveRevisionDaysSerieDao is seen
  // fully constructed by threads that read it without locking.
  private volatile ConsecutiveRevisionDaysSerieDao _consecutiveRevisionDaysSerieDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two strings passed after the
    // delegate are the identity hash and the legacy hash that Room compares with room_master_table
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // start_timestamp_in_sec is the primary key, so no two rows can share a start timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `revision_timestamp` (`start_timestamp_in_sec` INTEGER NOT NULL, `last_timestamp_in_sec` INTEGER NOT NULL, PRIMARY KEY(`start_timestamp_in_sec`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper; if the two
        // differ, Room refuses to open the database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4e6a8b0d2f4a6c8e0b2d4f6a8c0e2b4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `revision_timestamp`");
        // The callbacks are told only after the table is dropped, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The invalidation tracker is set up before the registered callbacks run, so it is ready
        // by the time they act on the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected schema. Both columns are NOT NULL INTEGER; position 1 marks
        // start_timestamp_in_sec as the only primary key column, and 0 leaves
        // last_timestamp_in_sec outside the key.
        final HashMap<String, TableInfo.Column> _columnsRevisionTimestamp = new HashMap<String, TableInfo.Column>(2);
        _columnsRevisionTimestamp.put("start_timestamp_in_sec", new TableInfo.Column("start_timestamp_in_sec", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionTimestamp.put("last_timestamp_in_sec", new TableInfo.Column("last_timestamp_in_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevisionTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevisionTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevisionTimestamp = new TableInfo("revision_timestamp", _columnsRevisionTimestamp, _foreignKeysRevisionTimestamp, _indicesRevisionTimestamp);
        // Reads the table as it actually exists in the file, for comparison with the expected
        // description.
        final TableInfo _existingRevisionTimestamp = TableInfo.read(_db, "revision_timestamp");
        if (!_infoRevisionTimestamp.equals(_existingRevisionTimestamp)) {
          // On a mismatch, the message carries both descriptions so that the differing column can
          // be seen directly, and Room stops opening the database.
          return new RoomOpenHelper.ValidationResult(false, "revision_timestamp(com.garrino.examen.data.coach.ConsecutiveRevisionDaysSerieEntity).\n"
                  + " Expected:\n" + _infoRevisionTimestamp + "\n"
                  + " Found:\n" + _existingRevisionTimestamp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4e6a8b0d2f4a6c8e0b2d4f6a8c0e2b4", "4b2e0c8a6f4d2b0e8c6a4f2d0b8a6e4c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite implementation is
    // whatever that configuration supplies.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only revision_timestamp is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "revision_timestamp");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless main-thread queries are allowed, because the
    // delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `revision_timestamp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters its implementation reports as required.
    _typeConvertersMap.put(ConsecutiveRevisionDaysSerieDao.class, ConsecutiveRevisionDaysSerieDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this schema.
    return Arrays.asList();
  }

  @Override
  public ConsecutiveRevisionDaysSerieDao consecutiveRevisionDaysSerieDao() {
    // The fast path returns the cached DAO without locking. The second null check inside the lock
    // stops two threads from each creating a DAO.
    if (_consecutiveRevisionDaysSerieDao != null) {
      return _consecutiveRevisionDaysSerieDao;
    } else {
      synchronized(this) {
        if(_consecutiveRevisionDaysSerieDao == null) {
          _consecutiveRevisionDaysSerieDao = new ConsecutiveRevisionDaysSerieDao_Impl(this);
        }
        return _consecutiveRevisionDaysSerieDao;
      }
    }
  }
}
