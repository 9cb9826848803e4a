/*
 * Room implementation of DownloadDao over the download_info table. The constructor builds reusable
 * insert and update adapters and two shared delete statements. Each write method runs inside its
 * own transaction. Each read method binds its arguments and maps cursor rows into DownloadInfo
 * objects.
 */
package com.garrino.asset.manager.internal.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 3 follow the column order id, status, progress. Status is written as the
    // enum ordinal.
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `download_info` (`id`,`status`,`progress`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatusInt());
        stmt.bindLong(3, value.getProgress());
      }
    };
    // The id is bound twice: once as the new value in SET and once in WHERE. Both are the same
    // value, so an update never changes a row's key.
    this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `download_info` SET `id` = ?,`status` = ?,`progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatusInt());
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getId());
      }
    };
    // Shared statements are compiled once and reused. Each use must acquire and later release
    // them.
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
        final String _query = "DELETE FROM download_info WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadInfo... downloadInfo) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // the insert throws, every row in this call is rolled back together.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadInfo.insert(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadInfo... downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element. Elements whose id has no row change
      // nothing.
      __updateAdapterOfDownloadInfo.handleMultiple(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, and inside finally, so it returns to
      // the pool even when the delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
  public DownloadInfo getDownloadInfo(final int id) {
    final String _sql = "SELECT * FROM download_info WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadInfo _result;
      // Only the first row is read. Since id is the primary key there is at most one, and an empty
      // cursor yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusInt;
        _tmpStatusInt = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result = new DownloadInfo(_tmpId,_tmpStatusInt,_tmpProgress);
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
  public List<DownloadInfo> getDownloadInfo(final int... ids) {
    // Builds one placeholder per id. For example, ids {3, 7} become "IN (?,?)", with 3 bound at
    // index 1 and 7 at index 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_info WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1, as SQLite arguments are 1-based.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list is presized from the cursor's row count. Row order follows SQLite's scan, not the
      // order of ids, since the query has no ORDER BY.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusInt;
        _tmpStatusInt = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item_1 = new DownloadInfo(_tmpId,_tmpStatusInt,_tmpProgress);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because status is stored as a plain int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
