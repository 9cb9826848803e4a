/*
 * Implements the standard-quiz answer DAO on the same user_answer table, filtering by section_id
 * and standard_quiz_id. It mirrors the generated-quiz counterpart's delete, list and single-row
 * lookup, and adds a second delete that also restricts sub_question_id to a caller-supplied list.
 * The fixed delete reuses a SharedSQLiteStatement created in the constructor. The list-based
 * delete has to build and compile its SQL on every call, because the number of IN placeholders
 * follows the list size. Reads resolve column indices by name and build one UserAnswerDb per row,
 * releasing the cursor and pooled query in finally blocks.
 */
package com.garrino.userlearningdatastorage.dao.useranswer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.UserAnswerDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StandardQuizUserAnswerDao_Impl implements StandardQuizUserAnswerDao {
  /**
   * Database behind every query, compiled statement and transaction in this class; it is fixed at
   * construction.
   */
  private final RoomDatabase __db;

  /**
   * Cached DELETE for the two-argument overload only; the list overload does not use it, because
   * its SQL text varies from call to call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAnswers;

  public StandardQuizUserAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies only the SQL text; the statement is compiled on acquire, and its two placeholders
    // take section id and then standard quiz id.
    this.__preparedStmtOfDeleteUserAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM user_answer\n"
                + "        WHERE section_id = ? \n"
                + "            AND standard_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void deleteUserAnswers(final int sectionId, final String standardQuizId) {
    // Throws when called from a suspending transaction's context, where blocking access is
    // rejected.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAnswers.acquire();
    int _argIndex = 1;
    // Index 1 takes the section id as a long; index 2 takes the quiz id.
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // With a null quiz id the condition becomes "= NULL", which matches no row, so the call
    // deletes nothing.
    if (standardQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, standardQuizId);
    }
    // The delete runs in its own transaction; it is committed only if setTransactionSuccessful
    // runs before endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the shared statement is released, and this happens even
      // when execution throws.
      __db.endTransaction();
      __preparedStmtOfDeleteUserAnswers.release(_stmt);
    }
  }

  /**
   * Returns all answers for the section and standard quiz, or an empty list if none match; rows
   * are not sorted.
   */
  @Override
  public List<UserAnswerDb> getAnswerList(final int sectionId, final String standardQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM user_answer\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "    ";
    // Takes a pooled query with two argument slots; the finally block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (standardQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardQuizId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name before iterating, so a schema without one of these
      // columns fails here with an exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfSubQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_question_id");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer_id");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Initial capacity equals the row count, so the list never resizes while it is being filled.
      final List<UserAnswerDb> _result = new ArrayList<UserAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAnswerDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSubQuestionId;
        // The isNull checks map each NULL text cell to a Java null instead of reading it as a
        // string.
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
        // The order must match UserAnswerDb's constructor, because the seven String arguments
        // would accept a wrong order without any error.
        _item = new UserAnswerDb(_tmpId,_tmpSectionId,_tmpSubQuestionId,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpSelectedAnswerId,_tmpPlaceholder,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Yields the row itself, or null when the section, selected answer and standard quiz do not
   * match any row; it does not return a boolean.
   */
  @Override
  public UserAnswerDb isAnswerSelected(final int sectionId, final String selectedAnswerId,
      final String standardQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM user_answer \n"
            + "        WHERE section_id = ? \n"
            + "            AND selected_answer_id = ? \n"
            + "            AND standard_quiz_id = ? \n"
            + "        LIMIT 1";
    // Three slots, filled in SQL order: section_id, selected_answer_id and standard_quiz_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (selectedAnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedAnswerId);
    }
    _argIndex = 3;
    if (standardQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardQuizId);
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
      // Because of LIMIT 1, at most one row comes back, and moveToFirst tells a hit from an empty
      // result.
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
        // A null string argument always lands here, because "= NULL" never matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes answers for the section and quiz whose sub_question_id is in the list. For example, a
   * 3-element list produces "IN (?,?,?)" bound at indices 3, 4 and 5.
   */
  @Override
  public void deleteUserAnswers(final int sectionId, final String standardQuizId,
      final List<String> questionIdList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled on every call, because its length depends on how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE FROM user_answer");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND standard_quiz_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND sub_question_id IN (");
    // Calling size() here means a null list throws before any SQL is compiled.
    final int _inputSize = questionIdList.size();
    // Appends the given number of comma-separated question marks, so 3 gives "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh for this SQL instead of being taken from a shared statement,
    // since the text differs by list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (standardQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, standardQuizId);
    }
    // List elements take the indices from 3 upward, in list order. A null element binds NULL,
    // which never satisfies an IN test, so it matches no row.
    _argIndex = 3;
    for (String _item : questionIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // After the loop, _argIndex is 3 plus the list size, one past the last placeholder.
      _argIndex ++;
    }
    // Like the two-argument delete, success must be marked before endTransaction, or the removed
    // rows are restored.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No converters are required, since every mapped column is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
