/*
 * Implements the section DAO on the section table, where each row pairs an integer id with a name.
 * insertSection adds a name unless it is already stored and lets SQLite choose the id for id 0.
 * getSectionById and getSectionByName return the matching row or null.
 * UserDatabaseHelper.getSectionId calls the insert and then the lookup by name.
 */
package com.garrino.userlearningdatastorage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.SectionDb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SectionDb> __insertionAdapterOfSectionDb;

  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectionDb = new EntityInsertionAdapter<SectionDb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id of a new section; OR IGNORE keeps the row already
        // stored under the same unique name.
        return "INSERT OR IGNORE INTO `section` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionDb value) {
        // Binds the entity's id. A value of 0 becomes NULL through nullif, and any other value is
        // used as the explicit id.
        stmt.bindLong(1, value.getGeneratedId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insertSection(final SectionDb section) {
    __db.assertNotSuspendingTransaction();
    // Runs the insert in its own transaction. An ignored duplicate still commits, with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectionDb.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SectionDb getSectionById(final int id) {
    // Looks the row up by id and returns null when no section has that id.
    final String _sql = "SELECT * FROM section where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final SectionDb _result;
      // Reads only the first row. The lookup is by id, so at most one row matches.
      if(_cursor.moveToFirst()) {
        final int _tmpGeneratedId;
        _tmpGeneratedId = _cursor.getInt(_cursorIndexOfGeneratedId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new SectionDb(_tmpGeneratedId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SectionDb getSectionByName(final String name) {
    // Looks a section up by exact name. A null name is bound as NULL, which "=" never matches, so
    // the result is null.
    final String _sql = "SELECT * FROM section where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final SectionDb _result;
      // Reads only the first matching row, or returns null when no section has this name.
      if(_cursor.moveToFirst()) {
        final int _tmpGeneratedId;
        _tmpGeneratedId = _cursor.getInt(_cursorIndexOfGeneratedId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new SectionDb(_tmpGeneratedId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
