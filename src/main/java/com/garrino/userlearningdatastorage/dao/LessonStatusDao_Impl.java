/*
 * Implements LessonStatusDao with prepared statements on the lesson_status table. Writes go
 * through two reusable statement adapters, one for insert-or-replace and one for update by key.
 * Each adapter binds the entity's fields in column order and converts the status through
 * Converters. Every write runs inside its own transaction. Reads take a pooled query object, bind
 * the arguments, walk the cursor into LessonStatusDb objects, and always close the cursor and
 * release the query in finally.
 */
package com.garrino.userlearningdatastorage.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.ContentStatus;
import com.garrino.userlearningdatastorage.Converters;
import com.garrino.userlearningdatastorage.entities.LessonStatusDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonStatusDao_Impl implements LessonStatusDao {
  private final RoomDatabase __db;

  // Prepares the insert statement once and reuses it for every insert call.
  private final EntityInsertionAdapter<LessonStatusDb> __insertionAdapterOfLessonStatusDb;

  // Holds its own Converters instance, used to turn ContentStatus into an integer and back in
  // every method.
  private final Converters __converters = new Converters();

  // Prepares the update statement once and reuses it. handle binds and runs it for each entity.
  private final EntityDeletionOrUpdateAdapter<LessonStatusDb> __updateAdapterOfLessonStatusDb;

  public LessonStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonStatusDb = new EntityInsertionAdapter<LessonStatusDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row with the same lesson id and section id is deleted and the new one
        // inserted, so all five columns come from the new entity.
        return "INSERT OR REPLACE INTO `lesson_status` (`lesson_id`,`section_id`,`status`,`last_bookmark_sync`,`last_local_update`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonStatusDb value) {
        // Binds a null lesson id as SQL NULL rather than letting bindString fail on null.
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLessonId());
        }
        stmt.bindLong(2, value.getSectionId());
        // Stores the status as its ordinal, so END is written as 2.
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        stmt.bindLong(4, value.getLastBookmarkSync());
        stmt.bindLong(5, value.getLastLocalUpdate());
      }
    };
    this.__updateAdapterOfLessonStatusDb = new EntityDeletionOrUpdateAdapter<LessonStatusDb>(__db) {
      @Override
      public String createQuery() {
        // The SET part rewrites all five columns, and the WHERE part finds the row by the key
        // pair. OR ABORT rolls back this one statement on a constraint error.
        return "UPDATE OR ABORT `lesson_status` SET `lesson_id` = ?,`section_id` = ?,`status` = ?,`last_bookmark_sync` = ?,`last_local_update` = ? WHERE `lesson_id` = ? AND `section_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonStatusDb value) {
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLessonId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        stmt.bindLong(4, value.getLastBookmarkSync());
        stmt.bindLong(5, value.getLastLocalUpdate());
        // Binds the key again at positions 6 and 7 for the WHERE clause. The row is located by the
        // same key values that are written, so updating cannot move a row to another key.
        if (value.getLessonId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLessonId());
        }
        stmt.bindLong(7, value.getSectionId());
      }
    };
  }

  @Override
  public void insertLessonStatus(final LessonStatusDb lessonStatus) {
    // Refuses to run inside a suspending Room transaction, where this blocking call could run on
    // the wrong thread.
    __db.assertNotSuspendingTransaction();
    // Wraps the write in a transaction. If insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonStatusDb.insert(lessonStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllLessonStatus(final List<LessonStatusDb> lessonStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every element with the same prepared statement. One failing row rolls back the
      // whole list.
      __insertionAdapterOfLessonStatusDb.insert(lessonStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessonStatus(final LessonStatusDb lessonStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of changed rows returned by handle is dropped, so a missing row goes unnoticed.
      __updateAdapterOfLessonStatusDb.handle(lessonStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LessonStatusDb getLessonStatus(final int sectionId, final String lessonId) {
    final String _sql = "SELECT * FROM lesson_status WHERE section_id = ? AND lesson_id = ?";
    // Takes a query object from Room's pool sized for two arguments. It must be released in
    // finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column indices once by name, so the order of columns in SELECT * does not matter.
      // A missing column throws.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastBookmarkSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_bookmark_sync");
      final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_local_update");
      final LessonStatusDb _result;
      // Reads only the first row. The key pair allows at most one match, and an empty cursor
      // yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final ContentStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Turns the stored integer back into ContentStatus. A value outside 0 to 2 throws here.
        _tmpStatus = __converters.toContentStatus(_tmp);
        final long _tmpLastBookmarkSync;
        _tmpLastBookmarkSync = _cursor.getLong(_cursorIndexOfLastBookmarkSync);
        final long _tmpLastLocalUpdate;
        _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
        _result = new LessonStatusDb(_tmpLessonId,_tmpSectionId,_tmpStatus,_tmpLastBookmarkSync,_tmpLastLocalUpdate);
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
  public int getNbLessonWithStatus(final int sectionId, final List<String> lessonIdList,
      final ContentStatus status) {
    // Builds the SQL at run time because the IN list needs one placeholder per lesson id. For
    // three ids it reads "section_id = ? AND lesson_id IN (?,?,?) AND status = ?".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM lesson_status WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND lesson_id IN (");
    final int _inputSize = lessonIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Counts one argument for the section, one per lesson id and one for the status. Three ids
    // give 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Binds the lesson ids at positions 2 through 1 + size. A null id becomes SQL NULL, which
    // never equals a stored value.
    for (String _item : lessonIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Puts the status right after the last lesson id. With three ids that is position 5, and with
    // an empty list it is position 2.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, __converters.fromContentStatus(status));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) always returns exactly one row, so the fallback of 0 guards only against an
        // empty cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LessonStatusDb> getLessonsToUploadOnBookmark() {
    // Compares two columns of the same row, so there is nothing to bind.
    final String _sql = "SELECT * FROM lesson_status WHERE last_local_update > last_bookmark_sync";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastBookmarkSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_bookmark_sync");
      final int _cursorIndexOfLastLocalUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_local_update");
      // Sizes the list to the cursor's row count so adding rows never grows it.
      final List<LessonStatusDb> _result = new ArrayList<LessonStatusDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonStatusDb _item;
        final String _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final ContentStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __converters.toContentStatus(_tmp);
        final long _tmpLastBookmarkSync;
        _tmpLastBookmarkSync = _cursor.getLong(_cursorIndexOfLastBookmarkSync);
        final long _tmpLastLocalUpdate;
        _tmpLastLocalUpdate = _cursor.getLong(_cursorIndexOfLastLocalUpdate);
        _item = new LessonStatusDb(_tmpLessonId,_tmpSectionId,_tmpStatus,_tmpLastBookmarkSync,_tmpLastLocalUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no converters beyond those declared on the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
