/*
 * Opens and checks the SQLite file behind PlanningDatabase, which holds the single table
 * revision_slot at schema version 2. On first creation createAllTables builds that table and
 * records the schema hash in room_master_table, and on each open onValidateSchema compares the
 * live table with the expected columns. The open callbacks also pass create, open and
 * destructive-migration events to registered callbacks. clearAllTables empties the table and
 * compacts the file, and revisionSlotDao hands out one lazily built DAO.
 */
package com.garrino.examen.data.planning;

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
public final class PlanningDatabase_Impl extends PlanningDatabase {
  // volatile lets revisionSlotDao read this outside the lock and still see a fully built DAO.
  private volatile RevisionSlotDao _revisionSlotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version this delegate expects; RoomOpenHelper checks the hash strings passed
    // after the delegate against the one stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id autoincrements; learning_category_id and gutenberg_category_id are the only nullable
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `revision_slot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `learning_category_id` INTEGER, `gutenberg_category_id` TEXT, `start_timestamp_in_sec` INTEGER NOT NULL, `end_timestamp_in_sec` INTEGER NOT NULL, `send_notif` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the same hash passed to RoomOpenHelper below, so a later open can match the
        // file to this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a7c9e1b3d5f7a9c1e3b5d7f9a1c3e5b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, then each registered callback is told of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `revision_slot`");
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
        // The database is stored and the invalidation tracker initialized before user callbacks
        // run, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before migrating; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column records its type, not-null flag and primary-key position; only id has
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsRevisionSlot = new HashMap<String, TableInfo.Column>(6);
        _columnsRevisionSlot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionSlot.put("learning_category_id", new TableInfo.Column("learning_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionSlot.put("gutenberg_category_id", new TableInfo.Column("gutenberg_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionSlot.put("start_timestamp_in_sec", new TableInfo.Column("start_timestamp_in_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionSlot.put("end_timestamp_in_sec", new TableInfo.Column("end_timestamp_in_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevisionSlot.put("send_notif", new TableInfo.Column("send_notif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevisionSlot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevisionSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevisionSlot = new TableInfo("revision_slot", _columnsRevisionSlot, _foreignKeysRevisionSlot, _indicesRevisionSlot);
        final TableInfo _existingRevisionSlot = TableInfo.read(_db, "revision_slot");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found table.
        if (!_infoRevisionSlot.equals(_existingRevisionSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "revision_slot(com.garrino.examen.data.planning.RevisionSlotEntity).\n"
                  + " Expected:\n" + _infoRevisionSlot + "\n"
                  + " Found:\n" + _existingRevisionSlot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a7c9e1b3d5f7a9c1e3b5d7f9a1c3e5b", "b5e3c1a9f7d5b3e1c9a7f5d3b1e9c7a5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the named file with this callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only revision_slot is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "revision_slot");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `revision_slot`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes pending WAL pages into the main file before VACUUM shrinks it;
      // SQLite refuses VACUUM inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that the converters RevisionSlotDao declares were supplied.
    _typeConvertersMap.put(RevisionSlotDao.class, RevisionSlotDao_Impl.getRequiredConverters());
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
    // This database has no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public RevisionSlotDao revisionSlotDao() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock stops two
    // threads from each building one.
    if (_revisionSlotDao != null) {
      return _revisionSlotDao;
    } else {
      synchronized(this) {
        if(_revisionSlotDao == null) {
          _revisionSlotDao = new RevisionSlotDao_Impl(this);
        }
        return _revisionSlotDao;
      }
    }
  }
}
