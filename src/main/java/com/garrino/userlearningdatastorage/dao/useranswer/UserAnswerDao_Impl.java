/*
 * Persists and reads rows of the user_answer table through Room for a UserAnswerDao. The
 * constructor builds one insertion adapter whose statement and bind order map the nine
 * UserAnswerDb properties onto nine columns, and insertAnswerList feeds whole lists through it
 * inside one transaction. getAnswerList runs a fixed filtered select and maps each row by required
 * column names. rawQuery runs a query built by the caller and maps rows through a lenient
 * converter that tolerates absent columns. All methods share the RoomDatabase passed in and block
 * the calling thread until the database work is done.
 */
package com.garrino.userlearningdatastorage.dao.useranswer;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.entities.UserAnswerDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAnswerDao_Impl implements UserAnswerDao {
  // Database shared by every method; it provides the transactions, the query execution and the
  // statements used by the insertion adapter.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAnswerList call.
  private final EntityInsertionAdapter<UserAnswerDb> __insertionAdapterOfUserAnswerDb;

  public UserAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAnswerDb = new EntityInsertionAdapter<UserAnswerDb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL and keeps any other value, so an entity whose
        // generated id is still 0 is stored without a fixed id, while one carrying id 7 is written
        // with 7. OR REPLACE then replaces any existing row it conflicts with instead of failing.
        // The nine placeholders are numbered 1 to 9 in the column order listed here, and bind must
        // follow that order.
        return "INSERT OR REPLACE INTO `user_answer` (`id`,`section_id`,`sub_question_id`,`standard_quiz_id`,`generated_quiz_id`,`custom_quiz_id`,`selected_answer_id`,`placeholder`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAnswerDb value) {
        // Index 1 feeds the nullif placeholder, so a value of 0 here ends up as NULL in the row.
        stmt.bindLong(1, value.getGeneratedId());
        stmt.bindLong(2, value.getSectionId());
        // Nullable strings must go through bindNull, since bindString is not given null here;
        // indexes 3 to 9 follow the column list from sub_question_id to text.
        if (value.getSubQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubQuestionId());
        }
        if (value.getStandardQuizId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStandardQuizId());
        }
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeneratedQuizId());
        }
        if (value.getCustomQuizId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomQuizId());
        }
        if (value.getSelectedAnswerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSelectedAnswerId());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlaceholder());
        }
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
      }
    };
  }

  @Override
  public void insertAnswerList(final List<UserAnswerDb> list) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Wraps the whole list in one transaction, so either every element is written or, if an insert
    // throws, none are; an empty list just opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAnswerDb.insert(list);
      // Success is marked only after every insert has returned; endTransaction in the finally
      // block commits when this line was reached and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserAnswerDb> getAnswerList(final int sectionId) {
    // Rows must pass both filters: the TYPE value must be one of the listed names, and section_id
    // must equal the value bound to the single placeholder.
    final String _sql = "SELECT * FROM user_answer WHERE TYPE IN ( 'DragAndDrop', 'DragAndDropOdd', 'Classic', 'goodAnswerContent', 'badAnswerContent', 'goodAnswerContentForDropDown', 'missingContentForDropDown', 'strawsInTextContent', 'TrueOrFalse', 'MixedExercise', 'DropDownLine', 'QuizOneLine', 'QuizMcq' ) AND section_id = ?";
    // Takes a pooled query object with room for one argument; release in the finally block hands
    // it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; the OrThrow variant makes a missing
      // column fail at once with an exception instead of falling back to a silent default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfSubQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_question_id");
      final int _cursorIndexOfStandardQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_quiz_id");
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfCustomQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_quiz_id");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_answer_id");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Sized from the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<UserAnswerDb> _result = new ArrayList<UserAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAnswerDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSubQuestionId;
        // SQL NULL is checked before getString, so a null column becomes a null property.
        if (_cursor.isNull(_cursorIndexOfSubQuestionId)) {
          _tmpSubQuestionId = null;
        } else {
          _tmpSubQuestionId = _cursor.getString(_cursorIndexOfSubQuestionId);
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
        final String _tmpSelectedAnswerId;
        if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
          _tmpSelectedAnswerId = null;
        } else {
          _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
        }
        final String _tmpPlaceholder;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _tmpPlaceholder = null;
        } else {
          _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // The argument order mirrors the column order of the INSERT, from id to text.
        _item = new UserAnswerDb(_tmpId,_tmpSectionId,_tmpSubQuestionId,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpSelectedAnswerId,_tmpPlaceholder,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // The caller builds and owns the query and its arguments; this method only runs it and maps each
  // row, and it does not release the query.
  @Override
  public List<UserAnswerDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // A query that matches nothing gives an empty list.
      final List<UserAnswerDb> _result = new ArrayList<UserAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAnswerDb _item;
        _item = __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesUserAnswerDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps only the current cursor row and never moves the cursor, so the loop in rawQuery keeps
  // control of iteration.
  private UserAnswerDb __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesUserAnswerDb(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, unlike the OrThrow lookup
    // in getAnswerList.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfSubQuestionId = cursor.getColumnIndex("sub_question_id");
    final int _cursorIndexOfStandardQuizId = cursor.getColumnIndex("standard_quiz_id");
    final int _cursorIndexOfGeneratedQuizId = cursor.getColumnIndex("generated_quiz_id");
    final int _cursorIndexOfCustomQuizId = cursor.getColumnIndex("custom_quiz_id");
    final int _cursorIndexOfSelectedAnswerId = cursor.getColumnIndex("selected_answer_id");
    final int _cursorIndexOfPlaceholder = cursor.getColumnIndex("placeholder");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final UserAnswerDb _entity;
    final int _tmpId;
    // An absent column yields 0 for int properties and null for strings; for example, rawQuery
    // with SELECT id, text FROM user_answer gives entities with sectionId 0, where only id and
    // text are filled.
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
    final String _tmpSubQuestionId;
    // Two separate checks: -1 means the column is absent from the result, and isNull means it is
    // present but holds SQL NULL; both give null.
    if (_cursorIndexOfSubQuestionId == -1) {
      _tmpSubQuestionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSubQuestionId)) {
        _tmpSubQuestionId = null;
      } else {
        _tmpSubQuestionId = cursor.getString(_cursorIndexOfSubQuestionId);
      }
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
    final String _tmpSelectedAnswerId;
    if (_cursorIndexOfSelectedAnswerId == -1) {
      _tmpSelectedAnswerId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
        _tmpSelectedAnswerId = null;
      } else {
        _tmpSelectedAnswerId = cursor.getString(_cursorIndexOfSelectedAnswerId);
      }
    }
    final String _tmpPlaceholder;
    if (_cursorIndexOfPlaceholder == -1) {
      _tmpPlaceholder = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPlaceholder)) {
        _tmpPlaceholder = null;
      } else {
        _tmpPlaceholder = cursor.getString(_cursorIndexOfPlaceholder);
      }
    }
    final String _tmpText;
    if (_cursorIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (cursor.isNull(_cursorIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
    }
    _entity = new UserAnswerDb(_tmpId,_tmpSectionId,_tmpSubQuestionId,_tmpStandardQuizId,_tmpGeneratedQuizId,_tmpCustomQuizId,_tmpSelectedAnswerId,_tmpPlaceholder,_tmpText);
    return _entity;
  }
}
