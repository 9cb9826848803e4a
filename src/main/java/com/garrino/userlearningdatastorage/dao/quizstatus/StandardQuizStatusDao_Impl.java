/*
 * Stores and reads per-quiz progress rows in the standard_quiz_status table through Room, one row
 * per quiz and section holding its status, current question id and current timer value. Writes go
 * through a single insertion adapter that upserts inside a transaction. Reads bind the section and
 * quiz ids to fixed SQL and rebuild StandardQuizStatusDb objects from the cursor. The status
 * column is converted between ContentStatus and an integer by the one shared Converters instance.
 * The counting methods return plain integers, and rawQuery maps any caller-supplied query through
 * a lenient, name-based row converter.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.ContentStatus;
import com.garrino.userlearningdatastorage.Converters;
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StandardQuizStatusDao_Impl implements StandardQuizStatusDao {
  // Database that every query and transaction in this class runs against; it is supplied by the
  // caller and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods; it holds the INSERT OR
  // REPLACE SQL and binds one entity to its five placeholders.
  private final EntityInsertionAdapter<StandardQuizStatusDb> __insertionAdapterOfStandardQuizStatusDb;

  // Converts ContentStatus to and from the integer kept in the status column; the writer and every
  // reader share this instance, so the mapping stays the same in both directions.
  private final Converters __converters = new Converters();

  public StandardQuizStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStandardQuizStatusDb = new EntityInsertionAdapter<StandardQuizStatusDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns each insert into an upsert: a row that clashes with an existing one on
        // a unique or primary key is deleted and the new one is written, so saving the same quiz
        // again overwrites its progress.
        return "INSERT OR REPLACE INTO `standard_quiz_status` (`standard_quiz_id`,`section_id`,`status`,`current_question_id`,`current_timer_value_in_ms`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StandardQuizStatusDb value) {
        // Placeholder indexes must follow the column list above: quiz id 1, section 2, status 3,
        // question 4, timer 5. Nullable fields bind SQL NULL instead of failing.
        if (value.getStandardQuizId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStandardQuizId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentQuestionId());
        }
        // A null timer is stored as NULL rather than 0, so readers get null back, which stays
        // distinct from a stored 0.
        if (value.getCurrentTimerValueInMs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCurrentTimerValueInMs());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateQuizStatus(final StandardQuizStatusDb standardQuizStatus) {
    // Rejects a blocking call made from inside one of Room's suspending transactions before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStandardQuizStatusDb.insert(standardQuizStatus);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllQuizStatus(final List<StandardQuizStatusDb> standardQuizStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back every
      // row of the batch, not just the failing one.
      __insertionAdapterOfStandardQuizStatusDb.insert(standardQuizStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up the status row for one quiz in one section and returns null when no row matches.
  @Override
  public StandardQuizStatusDb getQuizStatus(final int sectionId, final String standardQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM standard_quiz_status\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id binds NULL, and SQL's = never matches NULL, so the lookup then returns null.
    if (standardQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardQuizId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A SELECT * result that lacks any expected column throws here instead of building a partial
      // entity.
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_question_id");
      final int _cursorIndexOfCurrentTimerValueInMs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_timer_value_in_ms");
      final StandardQuizStatusDb _result;
      // Only the first row is mapped; if the query returns several rows, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_cursorIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_cursorIndexOfStandardQuizId);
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
        final Long _tmpCurrentTimerValueInMs;
        if (_cursor.isNull(_cursorIndexOfCurrentTimerValueInMs)) {
          _tmpCurrentTimerValueInMs = null;
        } else {
          _tmpCurrentTimerValueInMs = _cursor.getLong(_cursorIndexOfCurrentTimerValueInMs);
        }
        _result = new StandardQuizStatusDb(_tmpStandardQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId,_tmpCurrentTimerValueInMs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released even if mapping throws; release
      // hands the statement back to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows of a section whose quiz id is in quizIdList and whose status equals status.
  // quizIdList must not be null, because its size is read unconditionally.
  @Override
  public int getNbQuizWithStatus(final int sectionId, final List<String> quizIdList,
      final ContentStatus status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT COUNT(*) FROM standard_quiz_status");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND standard_quiz_id IN (");
    final int _inputSize = quizIdList.size();
    // Adds one placeholder per id. For example, three ids give "IN (?,?,?)" and an argument count
    // of 2 + 3 = 5, with the section at index 1, the ids at 2 to 4 and the status at 5.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND status = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Ids are bound in list order. A null id binds NULL, which can never satisfy IN, so it adds
    // nothing to the count.
    for (String _item : quizIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop the index already equals 2 + _inputSize; setting it explicitly puts the
    // status right after the last id.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, __converters.fromContentStatus(status));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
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

  // Same count without the quiz id filter: every row of the section whose status matches.
  @Override
  public int getNbQuizWithStatus(final int sectionId, final ContentStatus status) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM standard_quiz_status\n"
            + "         WHERE section_id = ?\n"
            + "            AND status = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __converters.fromContentStatus(status));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Runs a query built by the caller and maps each row through the lenient converter below. The
  // caller owns the query object, so only the cursor is closed here.
  @Override
  public List<StandardQuizStatusDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<StandardQuizStatusDb> _result = new ArrayList<StandardQuizStatusDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StandardQuizStatusDb _item;
        _item = __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesStandardQuizStatusDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports no converter types that must be supplied from outside; the Converters used here is
  // created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row by column name and tolerates columns that a custom query leaves out:
  // getColumnIndex returns -1 for an absent column, and that field then falls back to null, or to
  // 0 for the section id. For example, "SELECT standard_quiz_id FROM standard_quiz_status" yields
  // entities with section 0 and a null status, question and timer.
  private StandardQuizStatusDb __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesStandardQuizStatusDb(
      final Cursor cursor) {
    final int _cursorIndexOfStandardQuizId = cursor.getColumnIndex("standard_quiz_id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCurrentQuestionId = cursor.getColumnIndex("current_question_id");
    final int _cursorIndexOfCurrentTimerValueInMs = cursor.getColumnIndex("current_timer_value_in_ms");
    final StandardQuizStatusDb _entity;
    final String _tmpStandardQuizId;
    if (_cursorIndexOfStandardQuizId == -1) {
      _tmpStandardQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStandardQuizId)) {
        _tmpStandardQuizId = null;
      } else {
        _tmpStandardQuizId = cursor.getString(_cursorIndexOfStandardQuizId);
      }
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final ContentStatus _tmpStatus;
    // A missing status column gives null without calling the converter.
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      final int _tmpStatusConv;
      _tmpStatusConv = cursor.getInt(_cursorIndexOfStatus);
      _tmpStatus = __converters.toContentStatus(_tmpStatusConv);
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
    final Long _tmpCurrentTimerValueInMs;
    if (_cursorIndexOfCurrentTimerValueInMs == -1) {
      _tmpCurrentTimerValueInMs = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCurrentTimerValueInMs)) {
        _tmpCurrentTimerValueInMs = null;
      } else {
        _tmpCurrentTimerValueInMs = cursor.getLong(_cursorIndexOfCurrentTimerValueInMs);
      }
    }
    _entity = new StandardQuizStatusDb(_tmpStandardQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId,_tmpCurrentTimerValueInMs);
    return _entity;
  }
}
