/*
 * Stores and reads series of consecutive revision days in the revision_timestamp table of a Room
 * database. Writes go through an insertion adapter whose INSERT OR REPLACE statement binds the
 * start and last timestamps, inside a transaction. Both reads run a fixed SELECT through the
 * shared __querySerie helper, which maps at most one row to an entity and returns null on an empty
 * table.
 */
package com.garrino.examen.data.coach;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsecutiveRevisionDaysSerieDao_Impl implements ConsecutiveRevisionDaysSerieDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insert, binding each entity into the statement from
  // createQuery.
  private final EntityInsertionAdapter<ConsecutiveRevisionDaysSerieEntity> __insertionAdapterOfConsecutiveRevisionDaysSerieEntity;

  public ConsecutiveRevisionDaysSerieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsecutiveRevisionDaysSerieEntity = new EntityInsertionAdapter<ConsecutiveRevisionDaysSerieEntity>(__db) {
      @Override
      public String createQuery() {
        // A series is keyed by its start, so extending it rewrites the same row.
        return "INSERT OR REPLACE INTO `revision_timestamp` (`start_timestamp_in_sec`,`last_timestamp_in_sec`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsecutiveRevisionDaysSerieEntity value) {
        // Indexes 1 and 2 follow the column order of the INSERT; swapping them would store a
        // series with its ends reversed.
        stmt.bindLong(1, value.getStartTimestampInSec());
        stmt.bindLong(2, value.getLastTimestampInSec());
      }
    };
  }

  @Override
  public void insertOrUpdateTimestamp(final ConsecutiveRevisionDaysSerieEntity serie) {
    // Room rejects this blocking call inside a suspending transaction; the write commits only if
    // insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsecutiveRevisionDaysSerieEntity.insert(serie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConsecutiveRevisionDaysSerieEntity getLastSerie() {
    // The series that ended most recently, which the repository treats as the current one.
    final String _sql = "SELECT * FROM revision_timestamp ORDER BY last_timestamp_in_sec DESC LIMIT 1";
    return __querySerie(_sql);
  }

  @Override
  public ConsecutiveRevisionDaysSerieEntity getLongestSerie() {
    // Ranks series by their span in seconds, not in calendar days.
    final String _sql = "SELECT * FROM revision_timestamp ORDER BY last_timestamp_in_sec - start_timestamp_in_sec DESC LIMIT 1";
    return __querySerie(_sql);
  }

  private ConsecutiveRevisionDaysSerieEntity __querySerie(final String _sql) {
    // The query has no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp_in_sec");
      final int _cursorIndexOfLastTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "last_timestamp_in_sec");
      final ConsecutiveRevisionDaysSerieEntity _result;
      // Only the first row is read; an empty table yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpStartTimestampInSec;
        _tmpStartTimestampInSec = _cursor.getLong(_cursorIndexOfStartTimestampInSec);
        final long _tmpLastTimestampInSec;
        _tmpLastTimestampInSec = _cursor.getLong(_cursorIndexOfLastTimestampInSec);
        _result = new ConsecutiveRevisionDaysSerieEntity(_tmpStartTimestampInSec,_tmpLastTimestampInSec);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
