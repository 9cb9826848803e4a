/*
 * Reads quiz score rows of one section from the quiz_score table of a Room database and turns each
 * row into a QuizScoreDb; none of the queries writes. Every query method takes the same path:
 * build the SQL, take a pooled RoomSQLiteQuery sized for its placeholders, bind the section id
 * first and any quiz ids after it, check the call is not inside a suspending transaction, run the
 * query through DBUtil, look up column indexes by name, copy each row, and then close the cursor
 * and release the statement in a finally block. The only shared state is the RoomDatabase given to
 * the constructor. Results come back newest first by created_at, and getRequiredConverters reports
 * that no type converters are needed.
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

/**
 * Implements StandardQuizScoreDao with blocking reads only. It holds nothing but the database, so
 * each call stands on its own and does not depend on earlier calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StandardQuizScoreDao_Impl implements StandardQuizScoreDao {
  // The database every query runs against. It is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Takes the RoomDatabase whose quiz_score table is read. Nothing is queried until one of the
  // methods is called.
  public StandardQuizScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the most recent attempt at one standard quiz in a section, or null when there is none.
  // ORDER BY created_at DESC with LIMIT 1 keeps only the newest row: given rows at created_at 100
  // and 250, the row at 250 is returned.
  @Override
  public QuizScoreDb getQuizLastScore(final int sectionId, final String standardQuizId) {
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "        ORDER BY created_at DESC \n"
            + "        LIMIT 1\n"
            + "    ";
    // The 2 is the number of ? placeholders. acquire hands out a pooled statement sized for them,
    // which is why the finally block has to release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the placeholders: section_id takes index 1
    // and standard_quiz_id takes index 2.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null id binds SQL NULL. Because "standard_quiz_id = NULL" is never true in SQL, a null
    // argument matches no row and the method returns null.
    if (standardQuizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardQuizId);
    }
    // Fails fast when called from within a suspending transaction of this database, where this
    // blocking read is not allowed.
    __db.assertNotSuspendingTransaction();
    // The false asks for the cursor not to be copied into memory first, and the null passes no
    // cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name rather than by position, so the column order of
      // SELECT * does not matter. A renamed or missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      final QuizScoreDb _result;
      // moveToFirst returns false on an empty result, and that is the only path to a null return.
      if(_cursor.moveToFirst()) {
        // id, section_id, score and created_at are read without a null check. The nullable columns
        // (max_score, success_score, the three quiz ids and bookmark_id) go through isNull first,
        // so that SQL NULL becomes Java null instead of a zero or a missing string.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        // getFloat has no way to express NULL, so isNull is checked first and the boxed Float
        // stays null for an empty column.
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        // Values are passed in the order of the QuizScoreDb constructor's parameters. Several
        // neighbours share a type (three String ids, two Float scores), so swapping two of them
        // would still compile but would store the wrong field.
        _result = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on every exit, including an
      // exception thrown by a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attempt for this section and standard quiz, newest first. A null
  // standardQuizId matches no row and gives an empty list.
  @Override
  public List<QuizScoreDb> getQuizScoreList(final int sectionId, final String standardQuizId) {
    // The same filter and order as getQuizLastScore without the LIMIT, so all matching attempts
    // come back, not just the newest.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ? \n"
            + "            AND standard_quiz_id = ?\n"
            + "        ORDER BY created_at DESC \n"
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Sizing the list from getCount means it does not grow while it fills. For zero rows the
      // method returns an empty list, never null.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body is skipped entirely on an empty result.
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        // One new QuizScoreDb per row, appended in cursor order so the newest-first order of the
        // SQL is kept.
        _item = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the return value is computed. The list is already filled, so closing the cursor
      // here does not affect the returned objects.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every score in the section whose standard_quiz_id is in the list, newest first.
  // A null list throws at size(). An empty list yields "IN ()", which SQLite treats as matching no
  // row.
  @Override
  public List<QuizScoreDb> getQuizScoreList(final int sectionId,
      final List<String> standardQuizIdList) {
    // The SQL is assembled at run time because the IN clause needs one placeholder per list
    // element, which a fixed string cannot hold.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM quiz_score");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE section_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND standard_quiz_id IN (");
    // The size is read once. The binding loop below must produce exactly this many values, so the
    // list must not change between here and that loop.
    final int _inputSize = standardQuizIdList.size();
    // Writes comma-separated question marks: for three ids the clause becomes "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY created_at DESC ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One slot for section_id plus one for each id. Three ids give 4 arguments, bound at indexes 1
    // through 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // Quiz ids start at index 2, right after section_id, and _argIndex moves up by one for each
    // element.
    _argIndex = 2;
    for (String _item : standardQuizIdList) {
      // A null element binds NULL, which never equals a column value inside IN, so it adds no
      // rows. Duplicate ids each get their own placeholder, but a matching row is still returned
      // only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Rows matching any of the listed ids are mixed together in one list ordered by created_at,
      // not grouped by quiz.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        _item_1 = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item_1);
      }
      // Returns the filled list, which is empty when no id matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attempt in the section with a non-null standard_quiz_id created strictly after
  // minCreatedAt, newest first. For example, minCreatedAt 500 leaves out a row at 500 and keeps a
  // row at 501.
  @Override
  public List<QuizScoreDb> getAllQuizScoreList(final int sectionId, final long minCreatedAt) {
    final String _sql = "\n"
            + "    SELECT * FROM quiz_score\n"
            + "    WHERE section_id = ?\n"
            + "        AND standard_quiz_id IS NOT NULL \n"
            + "        AND created_at > ?\n"
            + "    ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // minCreatedAt is bound as a long, the same type created_at is read back with below.
    _statement.bindLong(_argIndex, minCreatedAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Rows whose standard_quiz_id is NULL never reach this point, so every item here has that
      // field set.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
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

  // Returns one row per standard quiz in the section: its latest attempt. This relies on SQLite's
  // rule that when an aggregate query uses a single MAX(), the bare columns from SELECT * take
  // their values from the row holding that maximum. Quiz attempts at created_at 10 and 20 yield
  // the row at 20. If two rows tie on created_at, SQLite takes one of them.
  @Override
  public List<QuizScoreDb> getLastScoreForEachQuiz(final int sectionId) {
    // The extra MAX(created_at) column appears in the result but is never read, because columns
    // are resolved by name below and its name matches no field.
    final String _sql = "\n"
            + "            SELECT *, MAX(created_at)\n"
            + "            FROM quiz_score\n"
            + "            WHERE section_id = ?\n"
            + "            AND standard_quiz_id IS NOT NULL\n"
            + "            GROUP BY standard_quiz_id\n"
            + "            ORDER BY created_at DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    // ORDER BY works on the grouped rows, so quizzes come back ordered by when each one was last
    // attempted.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // The list holds at most one entry per distinct standard_quiz_id in the section.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        // The created_at mapped here is the bare column of the chosen row, which equals that
        // group's maximum.
        _item = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the latest attempt of each standard quiz only when that attempt failed. HAVING is
  // checked per group, and its bare score and success_score come from the row with the maximum
  // created_at, so only the newest attempt decides. Attempts scored 5 then 9 with success_score 7
  // leave the quiz out, because 9 is not below 7; scored 9 then 5, the quiz is included. A NULL
  // success_score on the latest attempt also leaves the quiz out.
  @Override
  public List<QuizScoreDb> getLastScoreForEachQuizIfFailed(final int sectionId) {
    final String _sql = "\n"
            + "            SELECT *, MAX(created_at)\n"
            + "            FROM quiz_score\n"
            + "            WHERE section_id = ?\n"
            + "            AND standard_quiz_id IS NOT NULL\n"
            + "            GROUP BY standard_quiz_id\n"
            + "            HAVING success_score IS NOT NULL AND score < success_score\n"
            + "            ORDER BY created_at DESC\n"
            + "        ";
    // Only the section id is bound; the pass/fail test compares two columns of the same row and
    // takes no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfMaxScore = CursorUtil.getColumnIndexOrThrow(_cursor, "max_score");
      final int _cursorIndexOfSuccessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "success_score");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
      // Each row in the result is a failed latest attempt, so for every item score is below a
      // non-null success_score.
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final Float _tmpMaxScore;
        if (_cursor.isNull(_cursorIndexOfMaxScore)) {
          _tmpMaxScore = null;
        } else {
          _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore);
        }
        final Float _tmpSuccessScore;
        if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
          _tmpSuccessScore = null;
        } else {
          _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore);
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Integer _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        }
        // The row is mapped exactly as in the other queries; the filtering happened in SQL, not
        // here.
        _item = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes these queries rely on. The list is empty because every
  // column maps directly to an int, long, float or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
