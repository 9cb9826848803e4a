/*
 * Writes question_score rows and runs the section-wide reads over them. The constructor builds two
 * adapters, an INSERT OR REPLACE and an UPDATE OR ABORT, whose bind methods fill the placeholders
 * from a QuestionScoreDb in the same column order. insertScore and updateQuestionScoreList wrap
 * those adapters in a transaction. getLastFailedExerciseIdList runs a fixed query, while rawQuery
 * runs a caller-built query and maps each row with the lenient converter at the end.
 */
package com.garrino.userlearningdatastorage.dao.questionscore;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.QuestionScoreDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionScoreDao_Impl implements QuestionScoreDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and its bind logic; it is reused by every insertScore call.
  private final EntityInsertionAdapter<QuestionScoreDb> __insertionAdapterOfQuestionScoreDb;

  // Holds the update SQL and bind logic, including the id used as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<QuestionScoreDb> __updateAdapterOfQuestionScoreDb;

  public QuestionScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionScoreDb = new EntityInsertionAdapter<QuestionScoreDb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity carrying the default 0 is not
        // stored with the literal key 0; OR REPLACE deletes a conflicting existing row and inserts
        // this one instead of failing.
        return "INSERT OR REPLACE INTO `question_score` (`id`,`section_id`,`question_id`,`exercise_id`,`score`,`standard_quiz_id`,`generated_quiz_id`,`custom_quiz_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionScoreDb value) {
        stmt.bindLong(1, value.getGeneratedId());
        stmt.bindLong(2, value.getSectionId());
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExerciseId());
        }
        // The float score is widened to a double for binding, which is exact.
        stmt.bindDouble(5, value.getScore());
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
      }
    };
    this.__updateAdapterOfQuestionScoreDb = new EntityDeletionOrUpdateAdapter<QuestionScoreDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement's changes; the id is
        // both set and matched.
        return "UPDATE OR ABORT `question_score` SET `id` = ?,`section_id` = ?,`question_id` = ?,`exercise_id` = ?,`score` = ?,`standard_quiz_id` = ?,`generated_quiz_id` = ?,`custom_quiz_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionScoreDb value) {
        stmt.bindLong(1, value.getGeneratedId());
        stmt.bindLong(2, value.getSectionId());
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExerciseId());
        }
        stmt.bindDouble(5, value.getScore());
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
        // The ninth placeholder is the WHERE key, so the entity's id picks the row to change; an
        // id with no row updates nothing.
        stmt.bindLong(9, value.getGeneratedId());
      }
    };
  }

  @Override
  public void insertScore(final QuestionScoreDb score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind and executes the insert; if it throws,
      // endTransaction rolls the transaction back because setTransactionSuccessful was not
      // reached.
      __insertionAdapterOfQuestionScoreDb.insert(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestionScoreList(final List<QuestionScoreDb> questionScoreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for each list element inside one transaction, so a throw on any
      // element also rolls back the earlier ones; an empty list runs nothing, and the count of
      // updated rows is discarded.
      __updateAdapterOfQuestionScoreDb.handleMultiple(questionScoreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getLastFailedExerciseIdList(final int sectionId, final int maxExerciseCount) {
    // In SQLite, bare columns beside MAX(id) take their values from the row with the largest id,
    // so HAVING score = 0 keeps a (question, exercise) pair only when its latest attempt scored 0.
    // Example: rows (q1, e1, id 3, score 0) and (q1, e1, id 7, score 1) give a latest score of 1,
    // so that pair is dropped. The outer query then removes NULL exercise ids and duplicates, and
    // returns at most maxExerciseCount ids.
    final String _sql = "\n"
            + "        SELECT DISTINCT exercise_id\n"
            + "        FROM (SELECT question_id,  exercise_id, MAX(id)\n"
            + "              FROM question_score\n"
            + "              WHERE section_id = ?\n"
            + "              GROUP BY question_id, exercise_id\n"
            + "              HAVING score = 0\n"
            + "              ORDER BY id DESC)\n"
            + "        WHERE exercise_id IS NOT NULL\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Feeds LIMIT: 0 gives an empty list, and in SQLite a negative limit removes the cap.
    _statement.bindLong(_argIndex, maxExerciseCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The outer WHERE already filters out NULL exercise ids, so this branch never adds a null
        // entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionScoreDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<QuestionScoreDb> _result = new ArrayList<QuestionScoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionScoreDb _item;
        _item = __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesQuestionScoreDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row with getColumnIndex, which returns -1 for an absent column; a
  // missing int or float column becomes 0 and a missing text column becomes null, so rawQuery
  // callers may select only some columns. Column positions are looked up again for every row.
  private QuestionScoreDb __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesQuestionScoreDb(
      Cursor cursor) {
    final int _cursorIndexOfGeneratedId = cursor.getColumnIndex("id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfQuestionId = cursor.getColumnIndex("question_id");
    final int _cursorIndexOfExerciseId = cursor.getColumnIndex("exercise_id");
    final int _cursorIndexOfScore = cursor.getColumnIndex("score");
    final int _cursorIndexOfStandardQuizId = cursor.getColumnIndex("standard_quiz_id");
    final int _cursorIndexOfGeneratedQuizId = cursor.getColumnIndex("generated_quiz_id");
    final int _cursorIndexOfCustomQuizId = cursor.getColumnIndex("custom_quiz_id");
    final QuestionScoreDb _entity;
    final int _tmpGeneratedId;
    if (_cursorIndexOfGeneratedId == -1) {
      _tmpGeneratedId = 0;
    } else {
      _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final String _tmpQuestionId;
    if (_cursorIndexOfQuestionId == -1) {
      _tmpQuestionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQuestionId)) {
        _tmpQuestionId = null;
      } else {
        _tmpQuestionId = cursor.getString(_cursorIndexOfQuestionId);
      }
    }
    final String _tmpExerciseId;
    if (_cursorIndexOfExerciseId == -1) {
      _tmpExerciseId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExerciseId)) {
        _tmpExerciseId = null;
      } else {
        _tmpExerciseId = cursor.getString(_cursorIndexOfExerciseId);
      }
    }
    final float _tmpScore;
    if (_cursorIndexOfScore == -1) {
      _tmpScore = 0.0f;
    } else {
      _tmpScore = cursor.getFloat(_cursorIndexOfScore);
    }
    final String _tmpStandardQuizId;
    if (_cursorIndexOfStandardQuizId == -1) {
      _tmpStandardQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStandardQuizId)) {
        _tmpStandardQuizId = null;
      } else {
        _tmpStandardQuizId = cursor.getString(_cursorIndexOfStandardQuizId);
      }
    }
    final String _tmpGeneratedQuizId;
    if (_cursorIndexOfGeneratedQuizId == -1) {
      _tmpGeneratedQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGeneratedQuizId)) {
        _tmpGeneratedQuizId = null;
      } else {
        _tmpGeneratedQuizId = cursor.getString(_cursorIndexOfGeneratedQuizId);
      }
    }
    final String _tmpCustomQuizId;
    if (_cursorIndexOfCustomQuizId == -1) {
      _tmpCustomQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCustomQuizId)) {
        _tmpCustomQuizId = null;
      } else {
        _tmpCustomQuizId = cursor.getString(_cursorIndexOfCustomQuizId);
      }
    }
    _entity = new QuestionScoreDb(_tmpGeneratedId,_tmpSectionId,_tmpQuestionId,_tmpExerciseId,_tmpScore,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId);
    return _entity;
  }
}
