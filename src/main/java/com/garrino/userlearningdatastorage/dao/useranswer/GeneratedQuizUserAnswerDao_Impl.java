/*
 * Implements the generated-quiz answer DAO on a Room database, working only on the user_answer
 * table and always filtering by section_id and generated_quiz_id. The delete reuses one
 * SharedSQLiteStatement built in the constructor, binds its arguments on each call and runs inside
 * its own transaction. The two reads each borrow a pooled RoomSQLiteQuery, map cursor rows into
 * UserAnswerDb objects by column name, and close the cursor and release the query in finally
 * blocks. The delete and both reads first assert that they are not running in a suspending
 * transaction's context.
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

@SuppressWarnings("unchecked")
public final class GeneratedQuizUserAnswerDao_Impl implements GeneratedQuizUserAnswerDao {
  /**
   * Database that every statement here is compiled against, queried on and wrapped in transactions
   * by; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * acquire hands out a cached compiled DELETE and release returns it, so each acquire must be
   * matched by exactly one release for the statement to be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAnswers;

  public GeneratedQuizUserAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass only supplies the SQL text, whose two placeholders are bound as
    // section id and then quiz id.
    this.__preparedStmtOfDeleteUserAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM user_answer\n"
                + "        WHERE section_id = ? \n"
                + "            AND generated_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void deleteUserAnswers(final int sectionId, final String generatedQuizId) {
    // Throws when called from a suspending transaction's context, where this blocking access is
    // rejected.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAnswers.acquire();
    int _argIndex = 1;
    // Placeholder indices are 1-based: 1 is section_id and 2 is generated_quiz_id.
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null id binds SQL NULL, and because "= NULL" is never true in SQL, no rows match and
    // nothing is deleted.
    if (generatedQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, generatedQuizId);
    }
    // Without setTransactionSuccessful before endTransaction, the delete would be rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if execution threw, and only then is the shared statement
      // handed back for reuse.
      __db.endTransaction();
      __preparedStmtOfDeleteUserAnswers.release(_stmt);
    }
  }

  /**
   * Returns every matching answer row in whatever order SQLite yields them, or an empty list when
   * none match.
   */
  @Override
  public List<UserAnswerDb> getAnswerList(final int sectionId, final String generatedQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM user_answer\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "    ";
    // Borrows a pooled query object sized for two arguments; the finally block must release it so
    // it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (generatedQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generatedQuizId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfSubQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_question_id");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer_id");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Presized to the cursor's row count, so the list never grows while rows are added.
      final List<UserAnswerDb> _result = new ArrayList<UserAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAnswerDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSubQuestionId;
        // Each nullable text column is checked with isNull, so a NULL cell maps to a Java null.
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
        // Arguments must follow UserAnswerDb's constructor order: id, section, sub-question,
        // standard, generated and custom quiz ids, selected answer, placeholder and text. Swapping
        // two of the String arguments would still compile but would put data in the wrong fields.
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
   * Despite the name, this returns the matching row itself, or null when there is none, rather
   * than a boolean.
   */
  @Override
  public UserAnswerDb isAnswerSelected(final int sectionId, final String selectedAnswerId,
      final String generatedQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM user_answer\n"
            + "        WHERE section_id = ?\n"
            + "            AND selected_answer_id = ? \n"
            + "            AND generated_quiz_id = ? \n"
            + "        LIMIT 1";
    // Three arguments are bound in SQL order: section_id, selected_answer_id and
    // generated_quiz_id.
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
    if (generatedQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generatedQuizId);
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
      // LIMIT 1 together with moveToFirst means at most one row is read, and any duplicates are
      // ignored.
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
        // Null means no match, which is always the result when either string argument is null
        // because "= NULL" never holds.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
