/*
 * Reads and deletes the user_answer rows that belong to one custom quiz within a section, using
 * Room. The delete reuses one shared statement and runs in its own transaction. The two reads bind
 * the section and quiz ids, plus the selected answer id for the lookup, to fixed SQL and rebuild
 * UserAnswerDb objects column by column, turning SQL NULL into null for every text column. Each
 * acquired statement or cursor is released or closed in a finally block.
 */
package com.garrino.userlearningdatastorage.dao.useranswer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.UserAnswerDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomQuizUserAnswerDao_Impl implements CustomQuizUserAnswerDao {
  private final RoomDatabase __db;

  // Holds one reusable DELETE statement. Each acquire must be matched by a release, which
  // deleteUserAnswers does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAnswers;

  public CustomQuizUserAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteUserAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so rows with another section, another custom_quiz_id or a
        // NULL custom_quiz_id are left alone.
        final String _query = "\n"
                + "        DELETE FROM user_answer\n"
                + "        WHERE section_id= ? \n"
                + "            AND custom_quiz_id= ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Removes every answer recorded for one custom quiz in one section.
  @Override
  public void deleteUserAnswers(final int sectionId, final String customQuizId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAnswers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id binds NULL, and = never matches NULL, so nothing is deleted in that case.
    if (customQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customQuizId);
    }
    // Arguments are bound before the transaction opens and only the execution is wrapped, so a
    // failing delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on failure as well, so the shared statement is free
      // for the next call.
      __preparedStmtOfDeleteUserAnswers.release(_stmt);
    }
  }

  // Returns all answers of one custom quiz in one section, in whatever order SQLite yields them
  // because there is no ORDER BY, or an empty list when none match.
  @Override
  public List<UserAnswerDb> getAnswerList(final int sectionId, final String customQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM user_answer\n"
            + "        WHERE section_id = ? \n"
            + "            AND custom_quiz_id = ?\n"
            + "    ";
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
      // Every user_answer column must be present in the result; a missing one throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfSubQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_question_id");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer_id");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<UserAnswerDb> _result = new ArrayList<UserAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAnswerDb _item;
        final int _tmpId;
        // id and section_id are read as plain ints without a null check, while each text column
        // below is checked and mapped to null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSubQuestionId;
        if (_cursor.isNull(_cursorIndexOfSubQuestionId)) {
          _tmpSubQuestionId = null;
        } else {
          _tmpSubQuestionId = _cursor.getString(_cursorIndexOfSubQuestionId);
        }
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_cursorIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_cursorIndexOfStandardQuizId);
        }
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_cursorIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_cursorIndexOfGeneratedQuizId);
        }
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_cursorIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_cursorIndexOfCustomQuizId);
        }
        final String _tmpSelectedAnswerId;
        if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
          _tmpSelectedAnswerId = null;
        } else {
          _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
        }
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // Argument order must match UserAnswerDb's constructor. Most of these are Strings, so
        // swapping two of them would still compile and silently store values in the wrong fields.
        _item = new UserAnswerDb(_tmpId,_tmpSectionId,_tmpSubQuestionId,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpSelectedAnswerId,_tmpPlaceholder,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first answer in the section with the given selected answer id and custom quiz id,
  // or null when there is none.
  @Override
  public UserAnswerDb isAnswerSelected(final int sectionId, final String selectedAnswerId,
      final String customQuizId) {
    // LIMIT 1 makes the query return at most one row even if the same answer was stored more than
    // once.
    final String _sql = "\n"
            + "        SELECT * FROM user_answer\n"
            + "        WHERE section_id = ?\n"
            + "            AND selected_answer_id = ? \n"
            + "            AND custom_quiz_id = ? \n"
            + "        LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Either id being null binds NULL, which matches no row, so the method then returns null.
    if (selectedAnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedAnswerId);
    }
    _argIndex = 3;
    if (customQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customQuizId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfSubQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_question_id");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer_id");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final UserAnswerDb _result;
      // With zero rows the result stays null; otherwise the single row is mapped the same way as
      // in getAnswerList.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSubQuestionId;
        if (_cursor.isNull(_cursorIndexOfSubQuestionId)) {
          _tmpSubQuestionId = null;
        } else {
          _tmpSubQuestionId = _cursor.getString(_cursorIndexOfSubQuestionId);
        }
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_cursorIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_cursorIndexOfStandardQuizId);
        }
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_cursorIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_cursorIndexOfGeneratedQuizId);
        }
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_cursorIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_cursorIndexOfCustomQuizId);
        }
        final String _tmpSelectedAnswerId;
        if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
          _tmpSelectedAnswerId = null;
        } else {
          _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
        }
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result = new UserAnswerDb(_tmpId,_tmpSectionId,_tmpSubQuestionId,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpSelectedAnswerId,_tmpPlaceholder,_tmpText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter types need to be supplied; every column here is read with plain cursor getters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
