/*
 * Stores and reads per-section progress of generated quizzes in the `generated_quiz_status` table
 * through Room, following the same scheme as the custom-quiz DAO but keyed by generated_quiz_id.
 * The constructor builds one insert adapter and one update adapter. The write methods hand
 * entities to these adapters inside a transaction, and the read methods turn cursor rows back into
 * GeneratedQuizStatusDb objects. Status values cross the boundary as integers through a single
 * Converters instance that both directions share. Before any query or transaction, each database
 * method asserts that no suspending transaction is active on the calling thread.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.ContentStatus;
import com.garrino.userlearningdatastorage.Converters;
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneratedQuizStatusDao_Impl implements GeneratedQuizStatusDao {
  // Target of every statement and transaction here, and the database that the adapters draw
  // statements from.
  private final RoomDatabase __db;

  // Shared by insertQuizStatus and insertAllQuizStatus, so both use the same replace-on-conflict
  // statement.
  private final EntityInsertionAdapter<GeneratedQuizStatusDb> __insertionAdapterOfGeneratedQuizStatusDb;

  // Serves updateQuizStatus alone.
  private final EntityDeletionOrUpdateAdapter<GeneratedQuizStatusDb> __updateAdapterOfGeneratedQuizStatusDb;

  // One converter instance per DAO, used when binding status and when reading it back.
  private final Converters __converters = new Converters();

  // The adapters must be assigned before any write method is called; both keep a reference to the
  // database given here.
  public GeneratedQuizStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneratedQuizStatusDb = new EntityInsertionAdapter<GeneratedQuizStatusDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a conflicting row on any unique or primary-key constraint is deleted
        // and this row is written in its place.
        return "INSERT OR REPLACE INTO `generated_quiz_status` (`generated_quiz_id`,`section_id`,`status`,`current_question_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneratedQuizStatusDb value) {
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGeneratedQuizId());
        }
        stmt.bindLong(2, value.getSectionId());
        // The status enum is reduced to the integer that Converters returns before binding.
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentQuestionId());
        }
      }
    };
    this.__updateAdapterOfGeneratedQuizStatusDb = new EntityDeletionOrUpdateAdapter<GeneratedQuizStatusDb>(__db) {
      @Override
      public String createQuery() {
        // Rows are chosen by the old generated_quiz_id and section_id in placeholders 5 and 6; SET
        // also rewrites those key columns, and OR REPLACE drops any row that the new values would
        // collide with.
        return "UPDATE OR REPLACE `generated_quiz_status` SET `generated_quiz_id` = ?,`section_id` = ?,`status` = ?,`current_question_id` = ? WHERE `generated_quiz_id` = ? AND `section_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneratedQuizStatusDb value) {
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGeneratedQuizId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, __converters.fromContentStatus(value.getStatus()));
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentQuestionId());
        }
        // The key values for WHERE are taken from the same entity as the SET values, so the update
        // targets the row that already carries the entity's keys. For example, ("g7", 2, ...)
        // changes only generated_quiz_id = 'g7' AND section_id = 2. With a null id, the WHERE
        // compares against NULL and matches no row.
        if (value.getGeneratedQuizId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeneratedQuizId());
        }
        stmt.bindLong(6, value.getSectionId());
      }
    };
  }

  @Override
  public void insertQuizStatus(final GeneratedQuizStatusDb generatedQuizStatus) {
    // endTransaction in finally commits only if setTransactionSuccessful ran, so an exception from
    // insert leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneratedQuizStatusDb.insert(generatedQuizStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllQuizStatus(final List<GeneratedQuizStatusDb> generatedQuizStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list goes through one transaction: either every element is written or, on failure,
      // none is; an empty list writes nothing.
      __insertionAdapterOfGeneratedQuizStatusDb.insert(generatedQuizStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuizStatus(final GeneratedQuizStatusDb generatedQuizStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so an update that matched no row goes
      // unreported.
      __updateAdapterOfGeneratedQuizStatusDb.handle(generatedQuizStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GeneratedQuizStatusDb getQuizStatus(final int sectionId, final String generatedQuizId) {
    // section_id takes argument 1 and generated_quiz_id takes argument 2, the same order used when
    // binding below.
    final String _sql = "\n        SELECT * FROM generated_quiz_status\n        WHERE section_id = ? \n            AND generated_quiz_id = ?\n    ";
    // The statement is borrowed from Room's pool for two arguments and handed back by release in
    // the finally block.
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
      // These lookups throw if the result lacks an expected column, which keeps this fixed query
      // strict.
      final int _cursorIndexOfGeneratedQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "generated_quiz_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_question_id");
      final GeneratedQuizStatusDb _result;
      // At most one row is mapped; with no match, the method returns null rather than a default
      // entity.
      if (_cursor.moveToFirst()) {
        final String _tmpGeneratedQuizId;
        if (_cursor.isNull(_cursorIndexOfGeneratedQuizId)) {
          _tmpGeneratedQuizId = null;
        } else {
          _tmpGeneratedQuizId = _cursor.getString(_cursorIndexOfGeneratedQuizId);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final ContentStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // The stored integer becomes a ContentStatus through the shared converter.
        _tmpStatus = __converters.toContentStatus(_tmp);
        final String _tmpCurrentQuestionId;
        if (_cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
          _tmpCurrentQuestionId = null;
        } else {
          _tmpCurrentQuestionId = _cursor.getString(_cursorIndexOfCurrentQuestionId);
        }
        _result = new GeneratedQuizStatusDb(_tmpGeneratedQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId);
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
  public List<GeneratedQuizStatusDb> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs whatever query the caller built; rows are mapped leniently, so columns the query leaves
    // out get default values.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity comes from the cursor count; with no rows, the caller receives an empty list, not
      // null.
      final List<GeneratedQuizStatusDb> _result = new ArrayList<GeneratedQuizStatusDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeneratedQuizStatusDb _item;
        _item = __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesGeneratedQuizStatusDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No converter classes are required from outside; the Converters this DAO needs is constructed
  // in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the cursor's current row without advancing it. A column missing from the result has
  // index -1, which leaves ids, question id and status null and sectionId 0. For example,
  // selecting only section_id gives objects with just the section set and a null status.
  private GeneratedQuizStatusDb __entityCursorConverter_comGarrinoUserlearningdatastorageEntitiesGeneratedQuizStatusDb(
      Cursor cursor) {
    final int _cursorIndexOfGeneratedQuizId = cursor.getColumnIndex("generated_quiz_id");
    final int _cursorIndexOfSectionId = cursor.getColumnIndex("section_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCurrentQuestionId = cursor.getColumnIndex("current_question_id");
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
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final ContentStatus _tmpStatus;
    final int _tmp;
    // The converter is skipped when status is absent, so the field stays null instead of holding a
    // converted default.
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfStatus);
      _tmpStatus = __converters.toContentStatus(_tmp);
    }
    final String _tmpCurrentQuestionId;
    if (_cursorIndexOfCurrentQuestionId == -1) {
      _tmpCurrentQuestionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
        _tmpCurrentQuestionId = null;
      } else {
        _tmpCurrentQuestionId = cursor.getString(_cursorIndexOfCurrentQuestionId);
      }
    }
    return new GeneratedQuizStatusDb(_tmpGeneratedQuizId,_tmpSectionId,_tmpStatus,_tmpCurrentQuestionId);
  }
}
