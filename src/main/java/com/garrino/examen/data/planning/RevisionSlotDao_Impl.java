/*
 * Stores and reads revision slots in the revision_slot table through a Room database. Two adapters
 * bind a RevisionSlotEntity's six fields to positional parameters, one for insert-or-replace and
 * one for batch update. A shared statement deletes a slot by id, and three queries turn cursor
 * rows back into entities. Each write runs inside a transaction that is marked successful only
 * after its statement completes, so an exception skips the commit and endTransaction in the
 * finally block rolls it back. Reads always close their cursor and release their pooled query,
 * even when mapping fails.
 */
package com.garrino.examen.data.planning;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class RevisionSlotDao_Impl implements RevisionSlotDao {
  // Database that supplies the adapters, the pooled queries and the transaction calls used by
  // every method below.
  private final RoomDatabase __db;

  // Backs insertOrUpdateSlot; because the query uses OR REPLACE, a row that conflicts on a unique
  // key is replaced instead of raising a conflict error.
  private final EntityInsertionAdapter<RevisionSlotEntity> __insertionAdapterOfRevisionSlotEntity;

  // Backs updateSlotList; because the query uses OR IGNORE, a row whose update would break a
  // constraint is skipped silently instead of failing the whole batch.
  private final EntityDeletionOrUpdateAdapter<RevisionSlotEntity> __updateAdapterOfRevisionSlotEntity;

  // One compiled DELETE reused across calls through acquire/release; delete must release it after
  // every use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RevisionSlotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevisionSlotEntity = new EntityInsertionAdapter<RevisionSlotEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a generatedId of 0 into NULL, so a new entity goes in without an
        // explicit id, while a nonzero id is written as given and, under OR REPLACE, replaces any
        // row already holding it.
        return "INSERT OR REPLACE INTO `revision_slot` (`id`,`learning_category_id`,`gutenberg_category_id`,`start_timestamp_in_sec`,`end_timestamp_in_sec`,`send_notif`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RevisionSlotEntity entity) {
        // Parameter positions follow the column list in createQuery, so the two must change
        // together.
        statement.bindLong(1, entity.getGeneratedId());
        // A null boxed Integer has to be bound as SQL NULL, because bindLong takes a primitive and
        // would throw on unboxing.
        if (entity.getLearningCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLearningCategoryId());
        }
        if (entity.getGutenbergCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGutenbergCategoryId());
        }
        statement.bindLong(4, entity.getStartTimestampInSec());
        statement.bindLong(5, entity.getEndTimestampInSec());
        // The boolean is stored as an integer, true as 1 and false as 0; the readers below treat
        // any nonzero value as true.
        final int _tmp = entity.getSendNotif() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfRevisionSlotEntity = new EntityDeletionOrUpdateAdapter<RevisionSlotEntity>(__db) {
      @Override
      public String createQuery() {
        // id is set from the same value that the WHERE clause matches, so the key itself never
        // changes, and an entity whose id has no row updates nothing.
        return "UPDATE OR IGNORE `revision_slot` SET `id` = ?,`learning_category_id` = ?,`gutenberg_category_id` = ?,`start_timestamp_in_sec` = ?,`end_timestamp_in_sec` = ?,`send_notif` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RevisionSlotEntity entity) {
        statement.bindLong(1, entity.getGeneratedId());
        if (entity.getLearningCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLearningCategoryId());
        }
        if (entity.getGutenbergCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGutenbergCategoryId());
        }
        statement.bindLong(4, entity.getStartTimestampInSec());
        statement.bindLong(5, entity.getEndTimestampInSec());
        final int _tmp = entity.getSendNotif() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The seventh parameter is the WHERE id: the same generatedId that was bound at position
        // 1.
        statement.bindLong(7, entity.getGeneratedId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the slot id; an id with no matching row deletes nothing and does
        // not throw.
        final String _query = "\n"
                + "        DELETE FROM revision_slot \n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the written row, which getSlotByRowId accepts; for an entity with
  // generatedId 0 this is the newly assigned row.
  @Override
  public long insertOrUpdateSlot(final RevisionSlotEntity slot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRevisionSlotEntity.insertAndReturnId(slot);
      // Must come after the insert: if insertAndReturnId throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All slots are updated in one transaction, so an exception partway through undoes the earlier
  // updates; an empty list commits nothing.
  @Override
  public void updateSlotList(final List<RevisionSlotEntity> slotList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRevisionSlotEntity.handleMultiple(slotList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int slotId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens, and it is released in finally after the
    // transaction ends, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, slotId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Matches on SQLite's rowId rather than the id column, pairing with the value returned by
  // insertOrUpdateSlot; returns null when no row matches.
  @Override
  public RevisionSlotEntity getSlotByRowId(final long rowId) {
    final String _sql = "\n"
            + "            SELECT * FROM revision_slot\n"
            + "            WHERE rowId = ?\n"
            + "        ";
    // The pooled query is sized for one argument and is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned instead of copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once before rows are read; a missing column throws
      // IllegalArgumentException instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLearningCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_category_id");
      final int _cursorIndexOfGutenbergCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "gutenberg_category_id");
      final int _cursorIndexOfStartTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp_in_sec");
      final int _cursorIndexOfEndTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp_in_sec");
      final int _cursorIndexOfSendNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "send_notif");
      final RevisionSlotEntity _result;
      // Only the first row is mapped; rowId is unique, so at most one row can match.
      if (_cursor.moveToFirst()) {
        final int generatedId;
        generatedId = _cursor.getInt(_cursorIndexOfId);
        final Integer learningCategoryId;
        // isNull is checked first because getInt cannot return null, and a NULL column must come
        // back as a null Integer.
        if (_cursor.isNull(_cursorIndexOfLearningCategoryId)) {
          learningCategoryId = null;
        } else {
          learningCategoryId = _cursor.getInt(_cursorIndexOfLearningCategoryId);
        }
        final String gutenbergCategoryId;
        if (_cursor.isNull(_cursorIndexOfGutenbergCategoryId)) {
          gutenbergCategoryId = null;
        } else {
          gutenbergCategoryId = _cursor.getString(_cursorIndexOfGutenbergCategoryId);
        }
        final long startTimestampInSec;
        startTimestampInSec = _cursor.getLong(_cursorIndexOfStartTimestampInSec);
        final long endTimestampInSec;
        endTimestampInSec = _cursor.getLong(_cursorIndexOfEndTimestampInSec);
        final boolean sendNotif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendNotif);
        // Any nonzero stored value reads as true, matching the 1/0 that the adapters write.
        sendNotif = _tmp != 0;
        _result = new RevisionSlotEntity(generatedId,learningCategoryId,gutenbergCategoryId,startTimestampInSec,endTimestampInSec,sendNotif);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only slots lying wholly inside the period, ordered by start: for a period of
  // 1000..2000, a slot 1200..1800 is included, while 900..1500 and 1800..2100 are left out because
  // they only overlap it.
  @Override
  public List<RevisionSlotEntity> getSlotListInPeriod(final long periodStartTimestamp,
      final long periodEndTimestamp) {
    final String _sql = "\n"
            + "        SELECT * FROM revision_slot\n"
            + "        WHERE start_timestamp_in_sec >= ?\n"
            + "        AND end_timestamp_in_sec <= ?\n"
            + "        ORDER BY start_timestamp_in_sec ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Positions follow the order of the two placeholders: the start bound first, then the end
    // bound.
    _statement.bindLong(_argIndex, periodStartTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, periodEndTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLearningCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_category_id");
      final int _cursorIndexOfGutenbergCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "gutenberg_category_id");
      final int _cursorIndexOfStartTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp_in_sec");
      final int _cursorIndexOfEndTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp_in_sec");
      final int _cursorIndexOfSendNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "send_notif");
      // The list is presized to the row count; zero rows gives an empty list, never null.
      final List<RevisionSlotEntity> _result = new ArrayList<RevisionSlotEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final RevisionSlotEntity _item;
        final int generatedId;
        generatedId = _cursor.getInt(_cursorIndexOfId);
        final Integer learningCategoryId;
        if (_cursor.isNull(_cursorIndexOfLearningCategoryId)) {
          learningCategoryId = null;
        } else {
          learningCategoryId = _cursor.getInt(_cursorIndexOfLearningCategoryId);
        }
        final String gutenbergCategoryId;
        if (_cursor.isNull(_cursorIndexOfGutenbergCategoryId)) {
          gutenbergCategoryId = null;
        } else {
          gutenbergCategoryId = _cursor.getString(_cursorIndexOfGutenbergCategoryId);
        }
        final long startTimestampInSec;
        startTimestampInSec = _cursor.getLong(_cursorIndexOfStartTimestampInSec);
        final long endTimestampInSec;
        endTimestampInSec = _cursor.getLong(_cursorIndexOfEndTimestampInSec);
        final boolean sendNotif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendNotif);
        sendNotif = _tmp != 0;
        _item = new RevisionSlotEntity(generatedId,learningCategoryId,gutenbergCategoryId,startTimestampInSec,endTimestampInSec,sendNotif);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns slots starting at or after the timestamp, with no upper bound, ordered by start; a
  // slot that started earlier and is still running is left out.
  @Override
  public List<RevisionSlotEntity> getSlotListAfter(final long periodStartTimestamp) {
    final String _sql = "\n"
            + "        SELECT * FROM revision_slot\n"
            + "        WHERE start_timestamp_in_sec >= ?\n"
            + "        ORDER BY start_timestamp_in_sec ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodStartTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLearningCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_category_id");
      final int _cursorIndexOfGutenbergCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "gutenberg_category_id");
      final int _cursorIndexOfStartTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp_in_sec");
      final int _cursorIndexOfEndTimestampInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp_in_sec");
      final int _cursorIndexOfSendNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "send_notif");
      final List<RevisionSlotEntity> _result = new ArrayList<RevisionSlotEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RevisionSlotEntity _item;
        final int generatedId;
        generatedId = _cursor.getInt(_cursorIndexOfId);
        final Integer learningCategoryId;
        if (_cursor.isNull(_cursorIndexOfLearningCategoryId)) {
          learningCategoryId = null;
        } else {
          learningCategoryId = _cursor.getInt(_cursorIndexOfLearningCategoryId);
        }
        final String gutenbergCategoryId;
        if (_cursor.isNull(_cursorIndexOfGutenbergCategoryId)) {
          gutenbergCategoryId = null;
        } else {
          gutenbergCategoryId = _cursor.getString(_cursorIndexOfGutenbergCategoryId);
        }
        final long startTimestampInSec;
        startTimestampInSec = _cursor.getLong(_cursorIndexOfStartTimestampInSec);
        final long endTimestampInSec;
        endTimestampInSec = _cursor.getLong(_cursorIndexOfEndTimestampInSec);
        final boolean sendNotif;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendNotif);
        sendNotif = _tmp != 0;
        _item = new RevisionSlotEntity(generatedId,learningCategoryId,gutenbergCategoryId,startTimestampInSec,endTimestampInSec,sendNotif);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a primitive, a boxed Integer or a String, none of which
  // needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
