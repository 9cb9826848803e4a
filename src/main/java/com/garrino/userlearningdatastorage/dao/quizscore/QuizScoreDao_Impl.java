/*
 * Maps QuizScoreDb objects to and from rows of the quiz_score table through a Room database.
 * Writes use two statement adapters built once in the constructor, one for insert-or-replace and
 * one for an update keyed by id, and each write runs in its own transaction. Two reads select rows
 * whose bookmark_id is NULL, one of them filtered by section, and map all ten columns strictly. A
 * third read runs a caller-supplied query and maps whichever of those columns are present, giving
 * the rest default values.
 */
package com.garrino.userlearningdatastorage.dao.quizscore;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.QuizScoreDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Beyond the database and the two adapters built from it, instances keep no state, so each method
 * works only through __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizScoreDao_Impl implements QuizScoreDao {
  // The database every query, statement and transaction here runs against; both adapters are built
  // on it as well.
  private final RoomDatabase __db;

  // Shared by insertScore and insertAllScore, so both write with the same INSERT OR REPLACE
  // statement and binding rules.
  private final EntityInsertionAdapter<QuizScoreDb> __insertionAdapterOfQuizScoreDb;

  // Used by updateScoreList; its statement matches rows on id alone.
  private final EntityDeletionOrUpdateAdapter<QuizScoreDb> __updateAdapterOfQuizScoreDb;

  public QuizScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizScoreDb = new EntityInsertionAdapter<QuizScoreDb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL and passes any other id through unchanged, so
        // generatedId 0 is stored as NULL and 7 as 7. OR REPLACE means a row that clashes with an
        // existing row on a key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `quiz_score` (`id`,`section_id`,`score`,`max_score`,`success_score`,`standard_quiz_id`,`generated_quiz_id`,`custom_quiz_id`,`created_at`,`bookmark_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizScoreDb value) {
        // Bind indexes follow the column order in the INSERT column list, 1 for id through 10 for
        // bookmark_id, so a reordered column list needs reordered binds.
        stmt.bindLong(1, value.getGeneratedId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindDouble(3, value.getScore());
        // Nullable boxed values are checked before binding because bindDouble and bindLong take
        // primitives, and unboxing a null would throw NullPointerException instead of storing
        // NULL.
        if (value.getMaxScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getMaxScore());
        }
        if (value.getSuccessScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSuccessScore());
        }
        if (value.getStandardQuizId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStandardQuizId());
        }
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGeneratedQuizId());
        }
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomQuizId());
        }
        // created_at is always bound as a long and has no null branch, unlike bookmark_id below.
        stmt.bindLong(9, value.getCreatedAt());
        if (value.getBookmarkId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBookmarkId());
        }
      }
    };
    this.__updateAdapterOfQuizScoreDb = new EntityDeletionOrUpdateAdapter<QuizScoreDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement with an error. The id is also
        // written into the SET list, but it receives the same value as the WHERE match, so it
        // never changes.
        return "UPDATE OR ABORT `quiz_score` SET `id` = ?,`section_id` = ?,`score` = ?,`max_score` = ?,`success_score` = ?,`standard_quiz_id` = ?,`generated_quiz_id` = ?,`custom_quiz_id` = ?,`created_at` = ?,`bookmark_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizScoreDb value) {
        // Indexes 1 to 10 mirror the insertion binding exactly, so a change to one binder must be
        // copied to the other.
        stmt.bindLong(1, value.getGeneratedId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindDouble(3, value.getScore());
        if (value.getMaxScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getMaxScore());
        }
        if (value.getSuccessScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSuccessScore());
        }
        if (value.getStandardQuizId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStandardQuizId());
        }
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGeneratedQuizId());
        }
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomQuizId());
        }
        stmt.bindLong(9, value.getCreatedAt());
        if (value.getBookmarkId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBookmarkId());
        }
        // The eleventh placeholder is the WHERE id value. A score whose id matches no row updates
        // nothing, and no error is raised.
        stmt.bindLong(11, value.getGeneratedId());
      }
    };
  }

  @Override
  public void insertScore(final QuizScoreDb score) {
    // Room rejects this blocking call while a suspending (coroutine) transaction is open on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizScoreDb.insert(score);
      // Marks the transaction to commit. If insert throws first, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllScore(final List<QuizScoreDb> scoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes the rows
      // before it. An empty list commits an empty transaction.
      __insertionAdapterOfQuizScoreDb.insert(scoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScoreList(final List<QuizScoreDb> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update statement runs once per element inside the single transaction. The count of
      // changed rows that handleMultiple returns is discarded.
      __updateAdapterOfQuizScoreDb.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QuizScoreDb> getScoresToUploadOnBookmark(final int sectionId) {
    // IS NULL is needed here because "= NULL" never matches in SQL. Rows that already carry a
    // bookmark_id are excluded.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE section_id = ?\n"
            + "        AND bookmark_id IS NULL\n"
            + "    ";
    // Takes a pooled statement with one argument slot. It is handed back in the finally block, so
    // it must not be used after return.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. Each OrThrow lookup fails with an
      // exception if SELECT * no longer yields that column.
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
      // The list is presized to the row count. No matching rows gives an empty list, never null.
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
        // A NULL column must be checked with isNull, because getFloat would read it as 0 and a
        // missing max score would look like a real 0.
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
        // Argument order must match the QuizScoreDb constructor: id, section, score, max, success,
        // the three quiz ids, created_at, bookmark.
        _item = new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizScoreDb> getScoresToUploadOnBookmark() {
    // Same mapping as the section-filtered overload, but with no section filter: every
    // unbookmarked score in the table is returned.
    final String _sql = "\n"
            + "        SELECT * FROM quiz_score\n"
            + "        WHERE bookmark_id IS NULL\n"
            + "    ";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public List<QuizScoreDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs as given. Its columns are not checked here but in the converter,
    // which tolerates missing ones.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<QuizScoreDb> _result = new ArrayList<QuizScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizScoreDb _item;
        // Each row goes through the lenient converter below, not the strict OrThrow lookups used
        // by the two fixed queries.
        _item = __entityCursorConverter_ComGarrinoUserlearningdatastorageEntitiesQuizScoreDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object comes from the caller and is left as it
      // is.
      _cursor.close();
    }
  }

  // Returns an empty list, since every QuizScoreDb column maps to a plain SQLite type without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private QuizScoreDb __entityCursorConverter_ComGarrinoUserlearningdatastorageEntitiesQuizScoreDb(
      final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column rather than throwing, so a partial projection
    // is still mapped.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfScore = cursor.getColumnIndex("score");
    final int _cursorIndexOfMaxScore = cursor.getColumnIndex("max_score");
    final int _cursorIndexOfSuccessScore = cursor.getColumnIndex("success_score");
    final int _cursorIndexOfStandardQuizId = cursor.getColumnIndex("standard_quiz_id");
    final int _cursorIndexOfGeneratedQuizId = cursor.getColumnIndex("generated_quiz_id");
    final int _cursorIndexOfCustomQuizId = cursor.getColumnIndex("custom_quiz_id");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfBookmarkId = cursor.getColumnIndex("bookmark_id");
    final int _tmpId;
    // Absent primitive columns fall back to 0. For example, "SELECT id, score FROM quiz_score"
    // gives objects with sectionId 0 and createdAt 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final float _tmpScore;
    if (_cursorIndexOfScore == -1) {
      _tmpScore = 0f;
    } else {
      _tmpScore = cursor.getFloat(_cursorIndexOfScore);
    }
    final Float _tmpMaxScore;
    // For nullable fields, an absent column and a NULL value are treated alike and both give null.
    // With the projection above, maxScore through bookmarkId are all null.
    if (_cursorIndexOfMaxScore == -1 || cursor.isNull(_cursorIndexOfMaxScore)) {
      _tmpMaxScore = null;
    } else {
      _tmpMaxScore = cursor.getFloat(_cursorIndexOfMaxScore);
    }
    final Float _tmpSuccessScore;
    if (_cursorIndexOfSuccessScore == -1 || cursor.isNull(_cursorIndexOfSuccessScore)) {
      _tmpSuccessScore = null;
    } else {
      _tmpSuccessScore = cursor.getFloat(_cursorIndexOfSuccessScore);
    }
    final String _tmpStandardQuizId;
    if (_cursorIndexOfStandardQuizId == -1 || cursor.isNull(_cursorIndexOfStandardQuizId)) {
      _tmpStandardQuizId = null;
    } else {
      _tmpStandardQuizId = cursor.getString(_cursorIndexOfStandardQuizId);
    }
    final String _tmpGeneratedQuizId;
    if (_cursorIndexOfGeneratedQuizId == -1 || cursor.isNull(_cursorIndexOfGeneratedQuizId)) {
      _tmpGeneratedQuizId = null;
    } else {
      _tmpGeneratedQuizId = cursor.getString(_cursorIndexOfGeneratedQuizId);
    }
    final String _tmpCustomQuizId;
    if (_cursorIndexOfCustomQuizId == -1 || cursor.isNull(_cursorIndexOfCustomQuizId)) {
      _tmpCustomQuizId = null;
    } else {
      _tmpCustomQuizId = cursor.getString(_cursorIndexOfCustomQuizId);
    }
    final long _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = 0;
    } else {
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
    }
    final Integer _tmpBookmarkId;
    if (_cursorIndexOfBookmarkId == -1 || cursor.isNull(_cursorIndexOfBookmarkId)) {
      _tmpBookmarkId = null;
    } else {
      _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId);
    }
    // The object is built column by column, so a query that aliases another name to "score" fills
    // score from that column.
    return new QuizScoreDb(_tmpId,_tmpSectionId,_tmpScore,_tmpMaxScore,_tmpSuccessScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpCreatedAt,_tmpBookmarkId);
  }
}
