/*
 * Implements DownloadDao with prepared SQLite statements on the RoomDatabase given to the
 * constructor. Entity writes go through Room's insertion and update adapters, which bind the id,
 * the integer status value and the progress of a DownloadInfo. The two deletes reuse shared
 * statements that are acquired and released on each call. Every write runs in a transaction that
 * commits only once setTransactionSuccessful is reached. Reads map each cursor row back to a
 * DownloadInfo through column indexes looked up by name.
 */
package com.garrino.mediadownload.internal.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts on a uniqueness constraint before inserting
        // the new one.
        return "INSERT OR REPLACE INTO `download_info` (`id`,`status`,`progress`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // A null id is bound as SQL NULL; the status goes in as its integer value from
        // getStatusValue.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getStatusValue());
        stmt.bindLong(3, value.getProgress());
      }
    };
    this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter is the WHERE id. OR ABORT undoes this statement if it breaks a
        // constraint.
        return "UPDATE OR ABORT `download_info` SET `id` = ?,`status` = ?,`progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getStatusValue());
        stmt.bindLong(3, value.getProgress());
        // A null id binds NULL in the WHERE, and id = NULL is never true in SQL, so no row is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_info";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_info WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadInfo downloadInfo) {
    // Checks first that no suspending transaction is open, as these blocking calls must not run
    // inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadInfo.insert(downloadInfo);
      // Marks the transaction for commit. If the insert throws, this is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this entity. A missing row means no change and no error.
      __updateAdapterOfDownloadInfo.handle(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // call can reuse it even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every download row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public DownloadInfo getDownloadInfo(final String id) {
    final String _sql = "SELECT * FROM download_info WHERE id = ?";
    // Taken from Room's query pool with one argument slot and given back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadInfo _result;
      // Only the first row is read; with no row the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatusValue;
        _tmpStatusValue = _cursor.getInt(_cursorIndexOfStatusValue);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result = new DownloadInfo(_tmpId,_tmpStatusValue,_tmpProgress);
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
  public List<DownloadInfo> getAllDownloadInfo() {
    final String _sql = "SELECT * FROM download_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list is sized to the row count up front; an empty table gives an empty list.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStatusValue;
        _tmpStatusValue = _cursor.getInt(_cursorIndexOfStatusValue);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item = new DownloadInfo(_tmpId,_tmpStatusValue,_tmpProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column is read as a string or an integer.
    return Collections.emptyList();
  }
}
