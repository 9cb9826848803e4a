/*
 * Reads and clears the question_score rows of one section and one generated_quiz_id. It has the
 * same structure as the custom-quiz DAO: a reusable DELETE is prepared in the constructor and
 * borrowed per call, and two read methods each bind a pooled RoomSQLiteQuery and release it with
 * its cursor. Section id is always bound first and the quiz id second, so a change to a WHERE
 * clause must keep that order.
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
public final class GeneratedQuestionScoreDao_Impl implements GeneratedQuestionScoreDao {
  // Shared database handle used by all three methods; it is final and supplied by the caller.
  private final RoomDatabase __db;

  // One prepared DELETE reused across calls through acquire and release instead of being compiled
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScores;

  public GeneratedQuestionScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM question_score\n"
                + "        WHERE section_id = ?\n"
                + "            AND generated_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void deleteScores(final int sectionId, final String generatedQuizId) {
    // Runs before acquiring the statement, so a call made from a suspending transaction is
    // rejected before any binding happens.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScores.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null generatedQuizId becomes NULL, which no row equals under SQL comparison, so nothing is
    // deleted.
    if (generatedQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, generatedQuizId);
    }
    // The transaction makes the delete atomic; an exception skips setTransactionSuccessful, and
    // endTransaction then rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back in finally keeps it reusable after a failed delete.
      __preparedStmtOfDeleteScores.release(_stmt);
    }
  }

  @Override
  public QuestionScoreDb getScore(final int sectionId, final String generatedQuizId,
      final String questionId) {
    final String _sql = "\n"
            + "        SELECT * FROM question_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "            AND question_id = ?\n"
            + "        ORDER BY id DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Acquires a pooled query sized for three arguments; the bind indexes below follow the ? order
    // of section, quiz and question.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (generatedQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generatedQuizId);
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
      // Column positions are resolved once, before the row is read; a column missing from the
      // result throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final QuestionScoreDb _result;
      // Because of ORDER BY id DESC and LIMIT 1, only the newest row is mapped. If duplicate
      // (section, quiz, question) rows exist, the older ones are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpGeneratedId;
        _tmpGeneratedId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        // A NULL text column is kept as null rather than read through getString.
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
        // The score is read as a float even if it is stored with double precision.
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
        // Null means no attempt is recorded for this section, quiz and question, or one of the ids
        // was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getCurrentScore(final int sectionId, final String generatedQuizId) {
    // Sums every score stored for the generated quiz in this section, for example 1.0 + 1.0 + 0.0
    // = 2.0 for three answered questions.
    final String _sql = "\n"
            + "        SELECT SUM(score) FROM question_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "    ";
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // SUM without GROUP BY returns exactly one row, so this branch is always taken; when nothing
      // matches, that row holds NULL and the result is what getFloat returns for NULL, not the
      // 0.0f fallback.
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

  // Returns an empty list because no column in these queries needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
