/*
 * Reads quiz score rows tied to generated quizzes from the quiz_score table and maps each cursor
 * row into a QuizScoreDb. Two lookups take one section and one generated quiz id: one returns the
 * newest attempt or null, and the other returns all attempts, newest first. A third method builds
 * its SQL at call time, because its number of quiz ids varies. It returns at most a given number
 * of recent attempts across a set of generated quizzes after a cutoff time. Each method acquires a
 * pooled statement, binds arguments in placeholder order, runs the query, maps the rows and frees
 * everything in a finally block.
 */
package com.garrino.userlearningdatastorage.dao.quizscore;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garrino.userlearningdatastorage.entities.QuizScoreDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneratedQuizScoreDao_Impl implements GeneratedQuizScoreDao {
  // Database handle set once in the constructor. Every query runs through it and is checked
  // against its transaction state first.
  private final RoomDatabase __db;

  public GeneratedQuizScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the newest attempt for the section and generated quiz, or null when none match. This
  // includes a null generatedQuizId, because generated_quiz_id = NULL never holds.
  @Override
  public QuizScoreDb getQuizLastScore(final int sectionId, final String generatedQuizId) {
    // created_at descending with LIMIT 1 keeps the latest attempt: rows stamped 50, 80 and 60
    // return the row stamped 80.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "        ORDER BY created_at DESC \n"
            + "        LIMIT 1\n"
            + "    ";
    // The 2 must equal the number of ? placeholders in the SQL. The pooled statement is handed
    // back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (generatedQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, generatedQuizId);
    }
    // Rejects a call made from inside a suspending transaction before any blocking read starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups by name happen once per query and throw if the result lacks a column, for
      // example after a schema change.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _columnIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _columnIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _columnIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _columnIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _columnIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _columnIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _columnIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      final QuizScoreDb _result;
      // False on an empty result, which produces the null return.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_columnIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_columnIndexOfScore);
        final Float _tmpMaxScore;
        // isNull guards turn SQL NULL into a Java null in the boxed fields instead of reading a
        // number. Only id, section_id, score and created_at are read without such a guard.
        if (_cursor.isNull(_columnIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_columnIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_columnIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_columnIndexOfSuccessScore);
        }
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_columnIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_columnIndexOfStandardQuizId);
        }
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_columnIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_columnIndexOfGeneratedQuizId);
        }
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_columnIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_columnIndexOfCustomQuizId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_columnIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_columnIndexOfBookmarkId);
        }
        // Arguments are passed by position, so their order must match QuizScoreDb's constructor. A
        // swap among the three String quiz ids would still compile.
        _result = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all attempts for the section and generated quiz, newest first, or an empty list when
  // nothing matches. Unlike the custom-quiz list, it sorts by created_at rather than by score.
  @Override
  public List<QuizScoreDb> getQuizScoreList(final int sectionId, final String generatedQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "        ORDER BY created_at DESC \n"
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
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _columnIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _columnIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _columnIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _columnIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _columnIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _columnIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _columnIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Presized to the number of rows the cursor reports.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      // Each row is visited once in created_at order. An empty result skips the loop and returns
      // the empty list.
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_columnIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_columnIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_columnIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_columnIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_columnIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_columnIndexOfSuccessScore);
        }
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_columnIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_columnIndexOfStandardQuizId);
        }
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_columnIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_columnIndexOfGeneratedQuizId);
        }
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_columnIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_columnIndexOfCustomQuizId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_columnIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_columnIndexOfBookmarkId);
        }
        _item = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a plain int, long, float or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns recent attempts across several generated quizzes in one section, newest first and
  // capped at maxScores rows. Only rows with created_at strictly after minCreatedAt count, so a
  // row stamped exactly at the cutoff is left out.
  @Override
  public List<QuizScoreDb> getAllQuizScoreList(final int sectionId, final List<String> quizIdList,
      final long minCreatedAt, final int maxScores) {
    // The SQL is assembled per call because the IN list needs one placeholder per quiz id. The id
    // values themselves are still bound as parameters, not written into the text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT * FROM quiz_score ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // Only rows that have a generated quiz id pass this test, and the IN test below narrows them
    // further to the listed ids.
    _stringBuilder.append("        AND generated_quiz_id IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND created_at > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND generated_quiz_id IN (");
    final int _inputSize = quizIdList.size();
    // Appends one ? per list entry, comma separated: three ids give ?,?,? and an empty list
    // appends nothing, leaving IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ORDER BY created_at DESC ");
    _stringBuilder.append("\n");
    // The LIMIT value is bound as a parameter too, in the slot after all the IN placeholders.
    _stringBuilder.append("    LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The section id and the cutoff take two slots, the ids take one each, and LIMIT takes the
    // last. With three ids the count is 2 + 3 + 1 = 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Values must be bound in the order their placeholders appear in the text: section id at 1,
    // cutoff at 2, and the ids from 3 on.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minCreatedAt);
    _argIndex = 3;
    // Each id fills the next slot in list order. A null entry binds NULL, which never matches an
    // IN test, so it adds no rows.
    for (String _item : quizIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This recomputes the index instead of reusing the loop counter, but both point at the slot
    // after the last id: index 6 with three ids, index 3 with none.
    _argIndex = 2 + _inputSize + 1;
    // maxScores caps the rows after ordering, so the result holds the most recent attempts. A
    // value of 0 gives an empty list.
    _statement.bindLong(_argIndex, maxScores);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _columnIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _columnIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _columnIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _columnIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _columnIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _columnIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _columnIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Presized to the number of rows the cursor reports.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      // Rows arrive newest first and are appended in that order.
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_columnIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_columnIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_columnIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_columnIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_columnIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_columnIndexOfSuccessScore);
        }
        final String _tmpStandardQuizId;
        if (_cursor.isNull(_columnIndexOfStandardQuizId)) {
          _tmpStandardQuizId = null;
        } else {
          _tmpStandardQuizId = _cursor.getString(_columnIndexOfStandardQuizId);
        }
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_columnIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_columnIndexOfGeneratedQuizId);
        }
        final String _tmpCustomQuizId;
        if (_cursor.isNull(_columnIndexOfCustomQuizId)) {
          _tmpCustomQuizId = null;
        } else {
          _tmpCustomQuizId = _cursor.getString(_columnIndexOfCustomQuizId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_columnIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_columnIndexOfBookmarkId);
        }
        _item_1 = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on every exit path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
