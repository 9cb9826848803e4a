/*
 * Reads quiz score rows for one section and one custom quiz from the quiz_score table through a
 * Room database handle, turning each cursor row into a QuizScoreDb. Every query runs in the same
 * order: acquire a pooled statement, bind the section id and then the quiz id, check the
 * transaction state, run the query, look up column indexes once, map the rows, and finally close
 * the cursor and release the statement. The two single-row lookups differ only in their sort
 * column (newest by created_at, highest by score) and return null when nothing matches. The list
 * lookup returns every match, highest score first.
 */
package com.garrino.userlearningdatastorage.dao.quizscore;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garrino.userlearningdatastorage.entities.QuizScoreDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomQuizScoreDao_Impl implements CustomQuizScoreDao {
  // Database handle used by every query, set once in the constructor; it both runs the queries and
  // checks the transaction state before each one.
  private final RoomDatabase __db;

  // Only stores the database the queries run against; nothing is opened or queried until a method
  // is called.
  public CustomQuizScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the most recent score for the section and custom quiz, or null when no row matches.
  @Override
  public QuizScoreDb getQuizLastScore(final int sectionId, final String customQuizId) {
    // The newest row wins: with created_at sorted descending and one row kept, rows stamped 100,
    // 300 and 200 yield the row stamped 300. Rows that share the top timestamp come back in no
    // guaranteed order.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND custom_quiz_id = ?\n"
            + "        ORDER BY created_at DESC \n"
            + "        LIMIT 1\n"
            + "    ";
    // Two is the number of ? placeholders in the SQL. The statement comes from a shared pool and
    // must be released in the finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind positions are 1-based, so the section id fills the first ? and the quiz id the second.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id binds SQL NULL, and custom_quiz_id = NULL is never true. A null argument
    // therefore returns null here rather than matching rows that have no custom quiz.
    if (customQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customQuizId);
    }
    // Checks that the call is not made from inside a suspending transaction, where this blocking
    // read is not allowed.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. This method owns the cursor, and the finally
    // block closes it even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here, so renaming a table column without updating these names fails fast.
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
      // moveToFirst is false on an empty result, which is how the no-match case becomes a null
      // return. Only the first row is read, and LIMIT 1 already makes it the only row.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // id, section_id, score and created_at are read with no null check, so these columns are
        // expected to hold values.
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_columnIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_columnIndexOfScore);
        final Float _tmpMaxScore;
        // Nullable columns are tested with isNull first, so the boxed Float keeps NULL distinct
        // from a stored 0. The same pattern repeats for the success score, the three quiz ids and
        // the bookmark id.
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
        // created_at is read as a long, the same value the newest-first ordering sorts on.
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_columnIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_columnIndexOfBookmarkId);
        }
        // Arguments are passed by position, so their order must match QuizScoreDb's constructor.
        // The three quiz ids are all Strings, so swapping two of them would still compile.
        _result = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both a normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the highest-scoring attempt for the section and custom quiz, or null when none match.
  // Binding, null handling and cleanup work exactly as in the latest-score lookup.
  @Override
  public QuizScoreDb getQuizBestScore(final int sectionId, final String customQuizId) {
    // Sorting score descending with LIMIT 1 picks the maximum: scores 0.4, 0.9 and 0.7 return the
    // 0.9 row. Equal top scores come back in no guaranteed order, because created_at does not
    // break ties.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND custom_quiz_id = ?\n"
            + "        ORDER BY score DESC \n"
            + "        LIMIT 1\n"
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
      if(_cursor.moveToFirst()) {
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
        _result = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attempt for the section and custom quiz, best score first. The list is empty
  // rather than null when nothing matches, including when the quiz id is null.
  @Override
  public List<QuizScoreDb> getQuizScoreList(final int sectionId, final String customQuizId) {
    // There is no LIMIT here, so the list grows with every stored attempt for that section and
    // quiz pair.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND custom_quiz_id = ?\n"
            + "        ORDER BY score DESC \n"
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
      // The list is presized to the cursor's row count, so adding each mapped row does not need to
      // grow it.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once in descending
      // score order. An empty result skips the loop entirely.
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
        // Rows are appended in cursor order, so the list keeps the descending score order from the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs only after the list is fully built, so the returned objects no longer depend
      // on the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that these queries need no type converters, because every column maps straight to an
  // int, long, float or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
