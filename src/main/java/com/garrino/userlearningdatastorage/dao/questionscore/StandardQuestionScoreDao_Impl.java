/*
 * Reads, sums and deletes rows of the question_score table for one section and one standard quiz,
 * through a Room database. Deletes take one of two paths: one removes every score of the
 * section/quiz pair through a statement compiled once and shared across calls, the other removes
 * only the listed question ids and builds its SQL on each call, because the number of placeholders
 * changes. getScore maps one full row into a QuestionScoreDb, and getCurrentScore lets SQL add up
 * the score column. Writes run inside a transaction that commits only when the statement finishes
 * without throwing. Reads close their cursor and release their query in finally blocks.
 */
package com.garrino.userlearningdatastorage.dao.questionscore;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.QuestionScoreDb;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StandardQuestionScoreDao_Impl implements StandardQuestionScoreDao {
  // Every query here runs on this database, and writes open and end their transactions on it.
  private final RoomDatabase __db;

  // One compiled DELETE shared by all calls of the two-argument deleteScores. Each acquire must be
  // paired with a release, and the method does that in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScores;

  public StandardQuestionScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the section id and parameter 2 the standard quiz id. The surrounding
        // newlines and spaces do not change what the SQL does.
        final String _query = "\n"
                + "        DELETE FROM question_score\n"
                + "        WHERE section_id = ? \n"
                + "            AND standard_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void deleteScores(final int sectionId, final String standardQuizId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScores.acquire();
    // Values are bound by position, in the order the ? marks appear. A null quiz id is bound as
    // SQL NULL, and because `= NULL` is never true in SQL, the delete then removes nothing.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (standardQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, standardQuizId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next call reuse it instead of compiling the DELETE
      // again.
      __preparedStmtOfDeleteScores.release(_stmt);
    }
  }

  // Returns the latest matching row, the one with the highest id, or null when none matches.
  @Override
  public QuestionScoreDb getScore(final int sectionId, final String standardQuizId,
      final String questionId) {
    final String _sql = "\n"
            + "        SELECT * FROM question_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "            AND question_id = ?\n"
            + "        ORDER BY id DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Takes a pooled query object sized for the three placeholders bound below. The release in the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id or question id can never satisfy `= ?`, so in that case the method returns
    // null.
    if (standardQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardQuizId);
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
      // Each column index is looked up once, before any row is read. getColumnIndexOrThrow throws
      // if the SELECT * result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final QuestionScoreDb _result;
      // With LIMIT 1 there is at most one row. Nullable text columns are checked with isNull so
      // that NULL cells become Java null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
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
        // Arguments are passed by position: id, section, question, exercise, score, then the
        // standard, generated and custom quiz ids.
        _result = new QuestionScoreDb(_tmpId,_tmpSectionId,_tmpQuestionId,_tmpExerciseId,_tmpScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId);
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
  public float getCurrentScore(final int sectionId, final String standardQuizId) {
    // Adds the scores of all matching rows. For example, scores 0.5, 1 and 0.25 give 1.75.
    final String _sql = "\n"
            + "        SELECT SUM(score) FROM question_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "    ";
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // An aggregate without GROUP BY always returns exactly one row, so moveToFirst succeeds
      // here. When no rows match, SUM yields SQL NULL, and what getFloat returns for NULL is up to
      // the cursor implementation.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteScores(final int sectionId, final String standardQuizId,
      final List<String> questionIdList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per question id. For
    // ids q1, q2 and q3, appendPlaceholders writes "?,?,?" and the ids bind at indexes 3, 4 and 5.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE FROM question_score");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND standard_quiz_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND question_id IN (");
    // A null list throws NullPointerException here, before anything is compiled or deleted. An
    // empty list produces "IN ()", which SQLite treats as matching no rows.
    final int _inputSize = questionIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, because the SQL text depends on the size of
    // the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (standardQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, standardQuizId);
    }
    _argIndex = 3;
    // Each id takes the next position after the two fixed parameters. A null id is bound as NULL
    // and matches no row.
    for (String _item : questionIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // As in the other delete, an exception skips setTransactionSuccessful, and endTransaction then
    // rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Declares no converter classes for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
