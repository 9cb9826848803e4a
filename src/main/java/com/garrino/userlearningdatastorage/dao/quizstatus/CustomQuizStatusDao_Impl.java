/*
 * Stores and reads per-section progress of custom quizzes in the `custom_quiz_status` table
 * through Room. Writes go through two statement adapters built once in the constructor, and each
 * write runs in its own transaction. Reads either run a fixed lookup by section and quiz id or map
 * the rows of a query the caller supplies. A shared Converters instance turns ContentStatus into
 * the integer kept in the `status` column and back again. Each method that touches the database
 * first asserts that the calling thread is not inside a suspending transaction.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.ContentStatus;
import com.garrino.userlearningdatastorage.Converters;
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomQuizStatusDao_Impl implements CustomQuizStatusDao {
  // Database that both adapters are bound to and that every query and transaction in this class
  // runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by the single-row and list insert methods.
  private final EntityInsertionAdapter<CustomQuizStatusDb> __insertionAdapterOfCustomQuizStatusDb;

  // Used only by updateQuizStatus.
  private final EntityDeletionOrUpdateAdapter<CustomQuizStatusDb> __updateAdapterOfCustomQuizStatusDb;

  // Maps ContentStatus to and from the integer in the status column; both bind methods and both
  // row readers use it.
  private final Converters __converters = new Converters();

  // Both adapters take the database so they can obtain statements from it, and they are assigned
  // here before any insert or update can run.
  public CustomQuizStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomQuizStatusDb = new EntityInsertionAdapter<CustomQuizStatusDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a unique or primary-key constraint deletes the
        // existing row and takes its place instead of aborting the insert.
        return "INSERT OR REPLACE INTO `custom_quiz_status` (`custom_quiz_id`,`section_id`,`status`,`current_question_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomQuizStatusDb value) {
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomQuizId());
        }
        stmt.bindLong(2, value.getSectionId());
        // Status is stored as the integer from Converters; sectionId is a primitive and needs no
        // null check.
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentQuestionId());
        }
      }
    };
    this.__updateAdapterOfCustomQuizStatusDb = new EntityDeletionOrUpdateAdapter<CustomQuizStatusDb>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 5 and 6 select the row to change, while SET also rewrites the key columns;
        // OR REPLACE removes any other row that the new values would conflict with.
        return "UPDATE OR REPLACE `custom_quiz_status` SET `custom_quiz_id` = ?,`section_id` = ?,`status` = ?,`current_question_id` = ? WHERE `custom_quiz_id` = ? AND `section_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomQuizStatusDb value) {
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomQuizId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentQuestionId());
        }
        // The WHERE values come from the same object as the SET values, so only a row already
        // keyed like the entity changes. For example, ("q1", 3, ...) touches only the row where
        // custom_quiz_id = 'q1' AND section_id = 3. A null quiz id binds NULL, which never
        // compares equal in SQL, so such an entity updates nothing.
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomQuizId());
        }
        stmt.bindLong(6, value.getSectionId());
      }
    };
  }

  @Override
  public void insertQuizStatus(final CustomQuizStatusDb customQuizStatus) {
    // The transaction is marked successful only after insert returns; if the insert throws,
    // endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomQuizStatusDb.insert(customQuizStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllQuizStatus(final List<CustomQuizStatusDb> customQuizStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element leaves none of
      // them stored; an empty list commits with no rows written.
      __insertionAdapterOfCustomQuizStatusDb.insert(customQuizStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuizStatus(final CustomQuizStatusDb customQuizStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is discarded here.
      __updateAdapterOfCustomQuizStatusDb.handle(customQuizStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CustomQuizStatusDb getQuizStatus(final int sectionId, final String customQuizId) {
    // Placeholder 1 is section_id and placeholder 2 is custom_quiz_id, matching the binding order
    // below.
    final String _sql = "\n        SELECT * FROM custom_quiz_status\n        WHERE section_id = ? \n            AND custom_quiz_id = ?\n    ";
    // The statement comes from Room's shared pool, sized for two arguments, and must be released
    // in finally to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (customQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customQuizId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if an expected column is missing, unlike the lenient
      // lookup that rawQuery relies on.
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_question_id");
      final CustomQuizStatusDb _result;
      // Only the first row is read; when no row matches, the result is null, so callers must
      // handle a missing status.
      if (_cursor.moveToFirst()) {
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_cursorIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_cursorIndexOfCustomQuizId);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final ContentStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __converters.toContentStatus(_tmp);
        final String _tmpCurrentQuestionId;
        if (_cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
          _tmpCurrentQuestionId = null;
        } else {
          _tmpCurrentQuestionId = _cursor.getString(_cursorIndexOfCurrentQuestionId);
        }
        _result = new CustomQuizStatusDb(_tmpCustomQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId);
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
  public List<CustomQuizStatusDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs unchanged, and each row is mapped by the lenient converter below, so
    // it may select fewer columns than the table has.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count; an empty cursor yields an empty list, never null.
      final List<CustomQuizStatusDb> _result = new ArrayList<CustomQuizStatusDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomQuizStatusDb _item;
        _item = __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesCustomQuizStatusDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports no converter classes to be supplied from outside; this DAO creates its own Converters
  // in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row without moving it. getColumnIndex returns -1 for an absent
  // column, so strings and status become null and sectionId becomes 0. For example, "SELECT status
  // FROM custom_quiz_status" yields objects with null ids, section 0 and a converted status.
  private CustomQuizStatusDb __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesCustomQuizStatusDb(
      Cursor cursor) {
    final int _cursorIndexOfCustomQuizId = cursor.getColumnIndex("custom_quiz_id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCurrentQuestionId = cursor.getColumnIndex("current_question_id");
    final String _tmpCustomQuizId;
    if (_cursorIndexOfCustomQuizId == -1) {
      _tmpCustomQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCustomQuizId)) {
        _tmpCustomQuizId = null;
      } else {
        _tmpCustomQuizId = cursor.getString(_cursorIndexOfCustomQuizId);
      }
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final ContentStatus _tmpStatus;
    final int _tmp;
    // An absent status column gives null rather than converting a default integer.
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfStatus);
      _tmpStatus = __converters.toContentStatus(_tmp);
    }
    final String _tmpCurrentQuestionId;
    if (_cursorIndexOfCurrentQuestionId == -1) {
      _tmpCurrentQuestionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
        _tmpCurrentQuestionId = null;
      } else {
        _tmpCurrentQuestionId = cursor.getString(_cursorIndexOfCurrentQuestionId);
      }
    }
    return new CustomQuizStatusDb(_tmpCustomQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId);
  }
}
