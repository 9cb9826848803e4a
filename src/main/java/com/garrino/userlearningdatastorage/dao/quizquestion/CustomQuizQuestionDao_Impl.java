/*
 * Stores and reads the question ids that belong to one custom quiz within a section, kept in the
 * custom_quiz_question table. insertQuestionList writes a batch with INSERT OR REPLACE inside one
 * transaction. deleteQuestions clears every row of a section/quiz pair through a statement
 * compiled once and reused. getQuestionIdList returns the question ids of that pair. rawQuery runs
 * a query built by the caller and maps each row through __entityFromCursor, which tolerates
 * missing columns.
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

import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomQuizQuestionDao_Impl implements CustomQuizQuestionDao {
  private final RoomDatabase __db;

  // Binds one CustomQuizQuestionDb to the three positional parameters on each execution. A row
  // that conflicts on a unique or primary key is replaced rather than rejected.
  private final EntityInsertionAdapter<CustomQuizQuestionDb> __insertionAdapterOfCustomQuizQuestionDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  public CustomQuizQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomQuizQuestionDb = new EntityInsertionAdapter<CustomQuizQuestionDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `custom_quiz_question` (`section_id`,`custom_quiz_id`,`question_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomQuizQuestionDb value) {
        // Binding order follows the column list in createQuery: section id, then custom quiz id,
        // then question id. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getSectionId());
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomQuizId());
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
                + "        DELETE FROM custom_quiz_question \n"
                + "        WHERE section_id = ? AND custom_quiz_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestionList(final List<CustomQuizQuestionDb> questionDbList) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so an exception partway through rolls back the rows
    // already inserted. An empty list commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomQuizQuestionDb.insert(questionDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestions(final int sectionId, final String customQuizId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // A null quiz id binds NULL, which no `=` comparison matches, so the delete then removes
    // nothing.
    if (customQuizId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customQuizId);
    }
    __db.beginTransaction();
    try {
      // If this throws, the transaction is not marked successful and endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets later calls reuse the compiled DELETE.
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  @Override
  public List<String> getQuestionIdList(final int sectionId, final String customQuizId) {
    final String _sql = "\n"
            + "        SELECT question_id FROM custom_quiz_question\n"
            + "        WHERE section_id = ? AND custom_quiz_id = ?\n"
            + "    ";
    // Pooled query sized for the section id and quiz id placeholders, released in the finally
    // block.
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
      // The list is presized to the row count. The query has no ORDER BY, so the ids come in
      // whatever order SQLite returns them. A NULL question_id cell becomes a null entry.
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
  public List<CustomQuizQuestionDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns the query object, so only the cursor is closed here. The fixed queries above
    // also release their statement.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CustomQuizQuestionDb> _result = new ArrayList<CustomQuizQuestionDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomQuizQuestionDb _item;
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

  private CustomQuizQuestionDb __entityFromCursor(final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column, so the caller's query may select only some
    // columns. For example, SELECT question_id gives entities with section id 0 and a null quiz
    // id. The indexes are looked up again for every row.
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfCustomQuizId = cursor.getColumnIndex("custom_quiz_id");
    final int _cursorIndexOfQuestionId = cursor.getColumnIndex("question_id");
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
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
    return new CustomQuizQuestionDb(_tmpSectionId,_tmpCustomQuizId,_tmpQuestionId);
  }
}
