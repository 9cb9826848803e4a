/*
 * Keeps the list of question ids that make up one generated quiz in a section, in the
 * generated_quiz_question table. A batch insert with INSERT OR REPLACE runs in a single
 * transaction. A shared, reusable DELETE removes every row of a section/quiz pair. A plain SELECT
 * returns the question ids of that pair. A raw-query path maps rows of a caller-supplied query
 * into GeneratedQuizQuestionDb objects, filling in defaults for any column the query leaves out.
 */
package com.garrino.userlearningdatastorage.dao.quizquestion;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneratedQuizQuestionDao_Impl implements GeneratedQuizQuestionDao {
  private final RoomDatabase __db;

  // Each execution writes one GeneratedQuizQuestionDb. A row that clashes on a unique or primary
  // key replaces the stored one instead of failing the insert.
  private final EntityInsertionAdapter<GeneratedQuizQuestionDb> __insertionAdapterOfGeneratedQuizQuestionDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  public GeneratedQuizQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneratedQuizQuestionDb = new EntityInsertionAdapter<GeneratedQuizQuestionDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `generated_quiz_question` (`section_id`,`generated_quiz_id`,`question_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneratedQuizQuestionDb value) {
        // The parameter positions match the column list in createQuery: 1 is section_id, 2 is
        // generated_quiz_id, 3 is question_id. A null id is written as SQL NULL.
        stmt.bindLong(1, value.getSectionId());
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeneratedQuizId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
      }
    };
    this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM generated_quiz_question\n"
                + "        WHERE section_id = ? \n"
                + "            AND generated_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestionList(final List<GeneratedQuizQuestionDb> questionDbList) {
    __db.assertNotSuspendingTransaction();
    // A single transaction covers the whole batch, so one failing row rolls back every row before
    // it. An empty list commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneratedQuizQuestionDb.insert(questionDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestions(final int sectionId, final String generatedQuizId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement stays acquired until the release in the finally block, and other
    // callers of this DELETE wait for or bypass it until then.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Binding a null generated quiz id as NULL makes the WHERE clause false for every row, so the
    // call deletes nothing.
    if (generatedQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, generatedQuizId);
    }
    __db.beginTransaction();
    try {
      // A throw here leaves the transaction unmarked, so endTransaction undoes the delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the compiled DELETE so the next deleteQuestions call can reuse it.
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  @Override
  public List<String> getQuestionIdList(final int sectionId, final String generatedQuizId) {
    final String _sql = "\n"
            + "        SELECT question_id FROM generated_quiz_question\n"
            + "        WHERE section_id = ? \n"
            + "            AND generated_quiz_id = ?\n"
            + "    ";
    // Two placeholders: the section id at 1 and the generated quiz id at 2. A null quiz id matches
    // no row and yields an empty list.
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
      // Capacity is set from the cursor's row count. Without ORDER BY the id order is not fixed. A
      // NULL question_id yields a null list entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
  public List<GeneratedQuizQuestionDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller and is not released here; only the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<GeneratedQuizQuestionDb> _result = new ArrayList<GeneratedQuizQuestionDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeneratedQuizQuestionDb _item;
        _item = __entityFromCursor(_cursor);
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

  private GeneratedQuizQuestionDb __entityFromCursor(final Cursor cursor) {
    // An index of -1 means the caller's query did not select that column. The section id then
    // defaults to 0 and the text ids to null. For example, SELECT generated_quiz_id yields
    // entities with section id 0, the stored quiz id and a null question id.
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfGeneratedQuizId = cursor.getColumnIndex("generated_quiz_id");
    final int _cursorIndexOfQuestionId = cursor.getColumnIndex("question_id");
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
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
    // Arguments are passed by position as section id, generated quiz id, question id.
    return new GeneratedQuizQuestionDb(_tmpSectionId,_tmpGeneratedQuizId,_tmpQuestionId);
  }
}
