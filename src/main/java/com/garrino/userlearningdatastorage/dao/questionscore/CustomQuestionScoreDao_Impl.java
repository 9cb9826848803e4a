/*
 * Reads and clears the question_score rows that belong to one section and one custom_quiz_id. The
 * constructor prepares one reusable DELETE on the shared RoomDatabase, and deleteScores borrows
 * and returns it. getScore and getCurrentScore each borrow a pooled RoomSQLiteQuery, run it
 * through DBUtil.query, and release it with the cursor in a finally block. Every method binds the
 * section id at index 1 and the quiz id at index 2, matching the placeholder order in its SQL.
 */
package com.garrino.userlearningdatastorage.dao.questionscore;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.QuestionScoreDb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomQuestionScoreDao_Impl implements CustomQuestionScoreDao {
  // Database that every statement and query here runs against; it is set once in the constructor
  // and never replaced.
  private final RoomDatabase __db;

  // Compiled DELETE that is acquired for each call and released afterwards, so the SQL is prepared
  // once instead of on every delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScores;

  public CustomQuestionScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM question_score\n"
                + "        WHERE section_id = ? \n"
                + "            AND custom_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void deleteScores(final int sectionId, final String customQuizId) {
    // Room's guard against a blocking call made from inside a suspending transaction; it runs
    // before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScores.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id is bound as NULL, and custom_quiz_id = NULL is never true in SQL, so a null
    // id deletes no rows.
    if (customQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customQuizId);
    }
    // The delete runs in its own transaction; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally, after endTransaction, so the shared statement is handed back
      // even when the delete fails and later calls can reuse it.
      __preparedStmtOfDeleteScores.release(_stmt);
    }
  }

  @Override
  public QuestionScoreDb getScore(final int sectionId, final String customQuizId,
      final String questionId) {
    final String _sql = "\n"
            + "        SELECT * FROM question_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND custom_quiz_id = ?\n"
            + "            AND question_id = ?\n"
            + "        ORDER BY id DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // The 3 is the placeholder count; the bind indexes 1 to 3 below must line up with the ? marks
    // in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (customQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customQuizId);
    }
    _argIndex = 3;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the SELECT * result lacks a mapped column, rather
      // than returning -1 and reading a wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final QuestionScoreDb _result;
      // LIMIT 1 means at most one row is read. If there are duplicate rows for the same key, the
      // one with the highest id, i.e. the latest inserted, wins.
      if(_cursor.moveToFirst()) {
        final int _tmpGeneratedId;
        _tmpGeneratedId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        // Each text column is checked with isNull first, so a SQL NULL stays null in the entity.
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpExerciseId;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExerciseId = null;
        } else {
          _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
        }
        final float _tmpScore;
        // A stored score is read at float precision, so a REAL value is narrowed.
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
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
        _result = new QuestionScoreDb(_tmpGeneratedId,_tmpSectionId,_tmpQuestionId,_tmpExerciseId,_tmpScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId);
      } else {
        // No matching row, which includes a null quiz or question id, yields null, so callers must
        // handle a missing score.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getCurrentScore(final int sectionId, final String customQuizId) {
    // Adds up the scores of all question rows of the quiz to give its running total; for example,
    // rows scoring 1.0, 0.0 and 0.5 sum to 1.5.
    final String _sql = "\n"
            + "        SELECT SUM(score) FROM question_score\n"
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
      final float _result;
      // An aggregate without GROUP BY always returns one row, so this branch runs even when
      // nothing matches; SUM then yields NULL, and the value comes from getFloat on that NULL, not
      // from the 0.0f below.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means no type converters are needed, since every column maps to an int, a float
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
