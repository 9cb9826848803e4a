/*
 * Gives Room the concrete database behind UserDatabase: the SQL that creates, drops and checks ten
 * tables, the table list for change tracking, and one accessor per DAO type. Room calls
 * createOpenHelper first. It wraps the schema delegate in a RoomOpenHelper, which uses the stored
 * identity hash to decide whether to create, migrate or only validate the tables when the file is
 * opened. Each DAO accessor builds its object on first use, passes it this database, and caches it
 * in a volatile field. clearAllTables empties every table in one transaction, then checkpoints the
 * write-ahead log and compacts the file.
 */
package com.garrino.userlearningdatastorage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrino.userlearningdatastorage.dao.LessonStatusDao;
import com.garrino.userlearningdatastorage.dao.LessonStatusDao_Impl;
import com.garrino.userlearningdatastorage.dao.SectionDao;
import com.garrino.userlearningdatastorage.dao.SectionDao_Impl;
import com.garrino.userlearningdatastorage.dao.questionscore.CustomQuestionScoreDao;
import com.garrino.userlearningdatastorage.dao.questionscore.CustomQuestionScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.questionscore.GeneratedQuestionScoreDao;
import com.garrino.userlearningdatastorage.dao.questionscore.GeneratedQuestionScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.questionscore.QuestionScoreDao;
import com.garrino.userlearningdatastorage.dao.questionscore.QuestionScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.questionscore.StandardQuestionScoreDao;
import com.garrino.userlearningdatastorage.dao.questionscore.StandardQuestionScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizquestion.CustomQuizQuestionDao;
import com.garrino.userlearningdatastorage.dao.quizquestion.CustomQuizQuestionDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizquestion.GeneratedQuizQuestionDao;
import com.garrino.userlearningdatastorage.dao.quizquestion.GeneratedQuizQuestionDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizscore.CustomQuizScoreDao;
import com.garrino.userlearningdatastorage.dao.quizscore.CustomQuizScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizscore.GeneratedQuizScoreDao;
import com.garrino.userlearningdatastorage.dao.quizscore.GeneratedQuizScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizscore.QuizScoreDao;
import com.garrino.userlearningdatastorage.dao.quizscore.QuizScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizscore.StandardQuizScoreDao;
import com.garrino.userlearningdatastorage.dao.quizscore.StandardQuizScoreDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizstatus.CustomQuizStatusDao;
import com.garrino.userlearningdatastorage.dao.quizstatus.CustomQuizStatusDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizstatus.GeneratedQuizStatusDao;
import com.garrino.userlearningdatastorage.dao.quizstatus.GeneratedQuizStatusDao_Impl;
import com.garrino.userlearningdatastorage.dao.quizstatus.StandardQuizStatusDao;
import com.garrino.userlearningdatastorage.dao.quizstatus.StandardQuizStatusDao_Impl;
import com.garrino.userlearningdatastorage.dao.useranswer.CustomQuizUserAnswerDao;
import com.garrino.userlearningdatastorage.dao.useranswer.CustomQuizUserAnswerDao_Impl;
import com.garrino.userlearningdatastorage.dao.useranswer.GeneratedQuizUserAnswerDao;
import com.garrino.userlearningdatastorage.dao.useranswer.GeneratedQuizUserAnswerDao_Impl;
import com.garrino.userlearningdatastorage.dao.useranswer.StandardQuizUserAnswerDao;
import com.garrino.userlearningdatastorage.dao.useranswer.StandardQuizUserAnswerDao_Impl;
import com.garrino.userlearningdatastorage.dao.useranswer.UserAnswerDao;
import com.garrino.userlearningdatastorage.dao.useranswer.UserAnswerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no schema state of its own beyond the cached DAOs; the open database (mDatabase) and the
 * registered callbacks (mCallbacks) are inherited fields that the delegate below reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Stays null until lessonStatusDao() first runs and is never reassigned afterwards. It is
  // volatile so that a thread which sees a non-null value on the unlocked fast path also sees a
  // fully built object. Every other DAO field below follows the same rule with its own accessor.
  private volatile LessonStatusDao _lessonStatusDao;

  private volatile SectionDao _sectionDao;

  private volatile QuestionScoreDao _questionScoreDao;

  private volatile StandardQuestionScoreDao _standardQuestionScoreDao;

  private volatile GeneratedQuestionScoreDao _generatedQuestionScoreDao;

  private volatile CustomQuestionScoreDao _customQuestionScoreDao;

  private volatile GeneratedQuizQuestionDao _generatedQuizQuestionDao;

  private volatile CustomQuizQuestionDao _customQuizQuestionDao;

  private volatile QuizScoreDao _quizScoreDao;

  private volatile StandardQuizScoreDao _standardQuizScoreDao;

  private volatile GeneratedQuizScoreDao _generatedQuizScoreDao;

  private volatile CustomQuizScoreDao _customQuizScoreDao;

  private volatile StandardQuizStatusDao _standardQuizStatusDao;

  private volatile GeneratedQuizStatusDao _generatedQuizStatusDao;

  private volatile CustomQuizStatusDao _customQuizStatusDao;

  private volatile UserAnswerDao _userAnswerDao;

  private volatile StandardQuizUserAnswerDao _standardQuizUserAnswerDao;

  private volatile GeneratedQuizUserAnswerDao _generatedQuizUserAnswerDao;

  private volatile CustomQuizUserAnswerDao _customQuizUserAnswerDao;

  // Room calls this once while building the database. The helper it returns does not open the file
  // yet; the delegate's hooks run only when a readable or writable database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version RoomOpenHelper compares with the file's stored version to choose
    // between creating and migrating. The two strings after the delegate are the identity hash and
    // the legacy hash. The identity hash must equal the value written into room_master_table in
    // createAllTables; otherwise a reopened file looks like a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only for a file that has no schema yet. Every statement uses IF NOT EXISTS, so a
      // repeat run leaves existing tables alone. No table declares a foreign key, so SQLite does
      // not enforce any link through section_id between tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With a three-column primary key, a given question_id can appear once per custom quiz per
        // section. Inserting the same triple twice is a constraint conflict, resolved by whatever
        // strategy the DAO's insert uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_quiz_question` (`section_id` INTEGER NOT NULL, `custom_quiz_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, PRIMARY KEY(`section_id`, `custom_quiz_id`, `question_id`))");
        // current_question_id is the only nullable column here. The primary key columns are
        // declared in the order custom_quiz_id, then section_id, and validation expects exactly
        // that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_quiz_status` (`custom_quiz_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_question_id` TEXT, PRIMARY KEY(`custom_quiz_id`, `section_id`))");
        // Same shape as custom_quiz_question, keyed by generated_quiz_id instead of
        // custom_quiz_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generated_quiz_question` (`section_id` INTEGER NOT NULL, `generated_quiz_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, PRIMARY KEY(`section_id`, `generated_quiz_id`, `question_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generated_quiz_status` (`generated_quiz_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_question_id` TEXT, PRIMARY KEY(`generated_quiz_id`, `section_id`))");
        // Both last_bookmark_sync and last_local_update are NOT NULL, so inserts must supply
        // values for them. A Java primitive long field would satisfy this with 0 when unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_status` (`lesson_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `last_bookmark_sync` INTEGER NOT NULL, `last_local_update` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `section_id`))");
        // The id comes from AUTOINCREMENT, so an insert that leaves it unset (0 in an entity with
        // a primitive key) gets a fresh id. SQLite never reuses an id, even after deletes. The
        // three quiz-id columns are all nullable, so a row can refer to any one of the quiz kinds,
        // or none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `question_id` TEXT NOT NULL, `exercise_id` TEXT, `score` REAL NOT NULL, `standard_quiz_id` TEXT, `generated_quiz_id` TEXT, `custom_quiz_id` TEXT)");
        // score and created_at must be present. max_score, success_score and bookmark_id may be
        // NULL, so readers must handle missing values for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `score` REAL NOT NULL, `max_score` REAL, `success_score` REAL, `standard_quiz_id` TEXT, `generated_quiz_id` TEXT, `custom_quiz_id` TEXT, `created_at` INTEGER NOT NULL, `bookmark_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // The unique index means two section rows can never share a name. A second insert with an
        // existing name hits a UNIQUE constraint, resolved by the DAO's conflict strategy.
        // onValidateSchema expects this index by the same name, as unique and ascending on name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_section_name` ON `section` (`name`)");
        // This is the only status table with current_timer_value_in_ms. The custom and generated
        // status tables have one column fewer, and their validation maps hold four entries instead
        // of five.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `standard_quiz_status` (`standard_quiz_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_question_id` TEXT, `current_timer_value_in_ms` INTEGER, PRIMARY KEY(`standard_quiz_id`, `section_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `sub_question_id` TEXT NOT NULL, `standard_quiz_id` TEXT, `generated_quiz_id` TEXT, `custom_quiz_id` TEXT, `selected_answer_id` TEXT, `placeholder` TEXT, `text` TEXT)");
        // RoomOpenHelper reads this bookkeeping table on later opens to learn which schema the
        // file was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed key 42 plus INSERT OR REPLACE keeps exactly one row, so rewriting it after a
        // destructive rebuild overwrites rather than duplicates. The hash literal must match the
        // identity hash passed to RoomOpenHelper with this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f82e2f248a8250cdd5e5d54af3e9bdde')");
      }

      // Used when the file's schema must be thrown away, for example when a destructive migration
      // is allowed. It removes the ten data tables but not room_master_table; createAllTables then
      // rewrites that row. Registered callbacks are told through onDestructiveMigration only after
      // all drops have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `custom_quiz_question`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_quiz_status`");
        _db.execSQL("DROP TABLE IF EXISTS `generated_quiz_question`");
        _db.execSQL("DROP TABLE IF EXISTS `generated_quiz_status`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_status`");
        _db.execSQL("DROP TABLE IF EXISTS `question_score`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_score`");
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `standard_quiz_status`");
        _db.execSQL("DROP TABLE IF EXISTS `user_answer`");
        // mCallbacks is null when no callback was registered with the builder, so the loop is
        // guarded. The size is read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards the event, so any seed
      // data must come from a registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and before callbacks run, so work done in those
        // steps sees this connection as the database's current one.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers if any exist. This
      // schema has no FTS tables (the shadow-table map in createInvalidationTracker is empty), so
      // normally there is nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after migrations, because validation runs separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file. Tables are checked in the same order as createAllTables, and the first
      // mismatch ends the method. In a failure result, the message names the table, its entity
      // class, and both descriptions; RoomOpenHelper raises an error carrying that message. The
      // Column arguments are name, type affinity, not-null flag, position in the primary key (0
      // means not part of it), and default value.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCustomQuizQuestion = new HashMap<String, TableInfo.Column>(3);
        // Primary-key positions 1, 2 and 3 for section_id, custom_quiz_id and question_id mirror
        // PRIMARY KEY(section_id, custom_quiz_id, question_id). If the key order changes in
        // createAllTables but not here, or the other way round, every existing file fails
        // validation.
        _columnsCustomQuizQuestion.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomQuizQuestion.put("custom_quiz_id", new TableInfo.Column("custom_quiz_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomQuizQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // This table is expected to have no foreign keys and no indices. The initial capacity of 0
        // just matches the empty set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomQuizQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomQuizQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomQuizQuestion = new TableInfo("custom_quiz_question", _columnsCustomQuizQuestion, _foreignKeysCustomQuizQuestion, _indicesCustomQuizQuestion);
        // Reads the live table definition from the opened file, so the comparison reflects what a
        // migration actually produced, not what it intended to produce.
        final TableInfo _existingCustomQuizQuestion = TableInfo.read(_db, "custom_quiz_question");
        // TableInfo equality covers the table name, the column map and the foreign keys, so a
        // single changed type, nullability flag or key position is enough to fail.
        if (!_infoCustomQuizQuestion.equals(_existingCustomQuizQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_quiz_question(com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb).\n"
                  + " Expected:\n" + _infoCustomQuizQuestion + "\n"
                  + " Found:\n" + _existingCustomQuizQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomQuizStatus = new HashMap<String, TableInfo.Column>(4);
        // Here custom_quiz_id is key position 1 and section_id is position 2, the reverse of the
        // question table, to match the PRIMARY KEY order at creation.
        _columnsCustomQuizStatus.put("custom_quiz_id", new TableInfo.Column("custom_quiz_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomQuizStatus.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks status as an ordinary column outside the composite key.
        _columnsCustomQuizStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false not-null flag matches the nullable current_question_id created above. A
        // migration that added NOT NULL to this column would fail here.
        _columnsCustomQuizStatus.put("current_question_id", new TableInfo.Column("current_question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomQuizStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomQuizStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomQuizStatus = new TableInfo("custom_quiz_status", _columnsCustomQuizStatus, _foreignKeysCustomQuizStatus, _indicesCustomQuizStatus);
        final TableInfo _existingCustomQuizStatus = TableInfo.read(_db, "custom_quiz_status");
        if (!_infoCustomQuizStatus.equals(_existingCustomQuizStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_quiz_status(com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb).\n"
                  + " Expected:\n" + _infoCustomQuizStatus + "\n"
                  + " Found:\n" + _existingCustomQuizStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsGeneratedQuizQuestion = new HashMap<String, TableInfo.Column>(3);
        // Expects the same layout as custom_quiz_question, with generated_quiz_id at key position
        // 2.
        _columnsGeneratedQuizQuestion.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedQuizQuestion.put("generated_quiz_id", new TableInfo.Column("generated_quiz_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedQuizQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneratedQuizQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneratedQuizQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneratedQuizQuestion = new TableInfo("generated_quiz_question", _columnsGeneratedQuizQuestion, _foreignKeysGeneratedQuizQuestion, _indicesGeneratedQuizQuestion);
        final TableInfo _existingGeneratedQuizQuestion = TableInfo.read(_db, "generated_quiz_question");
        if (!_infoGeneratedQuizQuestion.equals(_existingGeneratedQuizQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "generated_quiz_question(com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb).\n"
                  + " Expected:\n" + _infoGeneratedQuizQuestion + "\n"
                  + " Found:\n" + _existingGeneratedQuizQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsGeneratedQuizStatus = new HashMap<String, TableInfo.Column>(4);
        // generated_quiz_id leads the key at position 1, matching PRIMARY KEY(generated_quiz_id,
        // section_id).
        _columnsGeneratedQuizStatus.put("generated_quiz_id", new TableInfo.Column("generated_quiz_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedQuizStatus.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedQuizStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedQuizStatus.put("current_question_id", new TableInfo.Column("current_question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneratedQuizStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneratedQuizStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneratedQuizStatus = new TableInfo("generated_quiz_status", _columnsGeneratedQuizStatus, _foreignKeysGeneratedQuizStatus, _indicesGeneratedQuizStatus);
        final TableInfo _existingGeneratedQuizStatus = TableInfo.read(_db, "generated_quiz_status");
        if (!_infoGeneratedQuizStatus.equals(_existingGeneratedQuizStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "generated_quiz_status(com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb).\n"
                  + " Expected:\n" + _infoGeneratedQuizStatus + "\n"
                  + " Found:\n" + _existingGeneratedQuizStatus);
        }
        // Five columns are expected, with lesson_id and section_id forming the composite key in
        // that order.
        final HashMap<String, TableInfo.Column> _columnsLessonStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsLessonStatus.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonStatus.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both of these integer columns must be NOT NULL in the file, as createAllTables declares
        // them.
        _columnsLessonStatus.put("last_bookmark_sync", new TableInfo.Column("last_bookmark_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonStatus.put("last_local_update", new TableInfo.Column("last_local_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonStatus = new TableInfo("lesson_status", _columnsLessonStatus, _foreignKeysLessonStatus, _indicesLessonStatus);
        final TableInfo _existingLessonStatus = TableInfo.read(_db, "lesson_status");
        if (!_infoLessonStatus.equals(_existingLessonStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_status(com.garrino.userlearningdatastorage.entities.LessonStatusDb).\n"
                  + " Expected:\n" + _infoLessonStatus + "\n"
                  + " Found:\n" + _existingLessonStatus);
        }
        // Eight columns are expected; only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsQuestionScore = new HashMap<String, TableInfo.Column>(8);
        // The single-column key is id at position 1. The column map records no AUTOINCREMENT flag,
        // so the comparison rests on type, nullability and key position.
        _columnsQuestionScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exercise_id and the three quiz-id columns that follow are checked as nullable, matching
        // the created table.
        _columnsQuestionScore.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("standard_quiz_id", new TableInfo.Column("standard_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("generated_quiz_id", new TableInfo.Column("generated_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("custom_quiz_id", new TableInfo.Column("custom_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionScore = new TableInfo("question_score", _columnsQuestionScore, _foreignKeysQuestionScore, _indicesQuestionScore);
        final TableInfo _existingQuestionScore = TableInfo.read(_db, "question_score");
        if (!_infoQuestionScore.equals(_existingQuestionScore)) {
          return new RoomOpenHelper.ValidationResult(false, "question_score(com.garrino.userlearningdatastorage.entities.QuestionScoreDb).\n"
                  + " Expected:\n" + _infoQuestionScore + "\n"
                  + " Found:\n" + _existingQuestionScore);
        }
        // Ten columns are expected, the widest table in this schema.
        final HashMap<String, TableInfo.Column> _columnsQuizScore = new HashMap<String, TableInfo.Column>(10);
        _columnsQuizScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // max_score and success_score are nullable REAL columns, while score at the line above
        // must be non-null.
        _columnsQuizScore.put("max_score", new TableInfo.Column("max_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("success_score", new TableInfo.Column("success_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("standard_quiz_id", new TableInfo.Column("standard_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("generated_quiz_id", new TableInfo.Column("generated_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("custom_quiz_id", new TableInfo.Column("custom_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // created_at is the one non-null column here outside id, section_id and score.
        _columnsQuizScore.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookmark_id is a nullable INTEGER; a file where it is NOT NULL would fail validation.
        _columnsQuizScore.put("bookmark_id", new TableInfo.Column("bookmark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizScore = new TableInfo("quiz_score", _columnsQuizScore, _foreignKeysQuizScore, _indicesQuizScore);
        final TableInfo _existingQuizScore = TableInfo.read(_db, "quiz_score");
        if (!_infoQuizScore.equals(_existingQuizScore)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_score(com.garrino.userlearningdatastorage.entities.QuizScoreDb).\n"
                  + " Expected:\n" + _infoQuizScore + "\n"
                  + " Found:\n" + _existingQuizScore);
        }
        // Two columns are expected: the autoincrement id and a required name.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(2);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table whose expected index set is not empty.
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(1);
        // Arguments are the index name, unique = true, the indexed columns, and their sort orders.
        // All of them must match the CREATE UNIQUE INDEX statement in createAllTables, or
        // validation reports a mismatch for section.
        _indicesSection.add(new TableInfo.Index("index_section_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "section(com.garrino.userlearningdatastorage.entities.SectionDb).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // Five columns are expected: the same four as the other status tables plus the timer
        // column.
        final HashMap<String, TableInfo.Column> _columnsStandardQuizStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsStandardQuizStatus.put("standard_quiz_id", new TableInfo.Column("standard_quiz_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandardQuizStatus.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandardQuizStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandardQuizStatus.put("current_question_id", new TableInfo.Column("current_question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The timer column is nullable INTEGER, so a quiz without a saved timer value stores NULL
        // rather than 0.
        _columnsStandardQuizStatus.put("current_timer_value_in_ms", new TableInfo.Column("current_timer_value_in_ms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandardQuizStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStandardQuizStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStandardQuizStatus = new TableInfo("standard_quiz_status", _columnsStandardQuizStatus, _foreignKeysStandardQuizStatus, _indicesStandardQuizStatus);
        final TableInfo _existingStandardQuizStatus = TableInfo.read(_db, "standard_quiz_status");
        if (!_infoStandardQuizStatus.equals(_existingStandardQuizStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "standard_quiz_status(com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb).\n"
                  + " Expected:\n" + _infoStandardQuizStatus + "\n"
                  + " Found:\n" + _existingStandardQuizStatus);
        }
        // Nine columns are expected for user_answer, keyed only by id.
        final HashMap<String, TableInfo.Column> _columnsUserAnswer = new HashMap<String, TableInfo.Column>(9);
        _columnsUserAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sub_question_id is required, while every answer-content column after the quiz ids
        // (selected_answer_id, placeholder, text) may be NULL.
        _columnsUserAnswer.put("sub_question_id", new TableInfo.Column("sub_question_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("standard_quiz_id", new TableInfo.Column("standard_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("generated_quiz_id", new TableInfo.Column("generated_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("custom_quiz_id", new TableInfo.Column("custom_quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("selected_answer_id", new TableInfo.Column("selected_answer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAnswer.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAnswer = new TableInfo("user_answer", _columnsUserAnswer, _foreignKeysUserAnswer, _indicesUserAnswer);
        final TableInfo _existingUserAnswer = TableInfo.read(_db, "user_answer");
        if (!_infoUserAnswer.equals(_existingUserAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "user_answer(com.garrino.userlearningdatastorage.entities.UserAnswerDb).\n"
                  + " Expected:\n" + _infoUserAnswer + "\n"
                  + " Found:\n" + _existingUserAnswer);
        }
        // Reached only when all ten tables matched; the null message signals that there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f82e2f248a8250cdd5e5d54af3e9bdde", "e5419d046906fdc0b6b0abb26c0ff6e6");
    // A null configuration.name gives an in-memory database under SupportSQLiteOpenHelper;
    // otherwise the name selects the file. The callback is the RoomOpenHelper above, so schema
    // handling runs inside the helper's open sequence.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the concrete SQLite driver is chosen when
    // the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this to set up change notification for observable queries. No FTS shadow tables and
  // no views exist, so both maps are empty. The tracker then watches exactly the ten tables named
  // here. A new table must be added to this list as well as to createAllTables, or its observers
  // are never notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_quiz_question","custom_quiz_status","generated_quiz_question","generated_quiz_status","lesson_status","question_score","quiz_score","section","standard_quiz_status","user_answer");
  }

  // Removes every row but keeps the tables, the index and room_master_table, so the schema remains
  // valid and needs no re-creation.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and the VACUUM all
    // block.
    super.assertNotMainThread();
    // Obtaining the writable database also opens it if needed, which runs the open-helper hooks
    // above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods instead of calling _db directly, so Room's
      // transaction bookkeeping, including change tracking, stays in step with the deletes.
      super.beginTransaction();
      // DELETE without WHERE removes all rows. It does not reset the AUTOINCREMENT counters that
      // SQLite stores in sqlite_sequence, so later ids continue above the highest id ever used.
      _db.execSQL("DELETE FROM `custom_quiz_question`");
      _db.execSQL("DELETE FROM `custom_quiz_status`");
      _db.execSQL("DELETE FROM `generated_quiz_question`");
      _db.execSQL("DELETE FROM `generated_quiz_status`");
      _db.execSQL("DELETE FROM `lesson_status`");
      _db.execSQL("DELETE FROM `question_score`");
      _db.execSQL("DELETE FROM `quiz_score`");
      // Deleting section rows here leaves no dangling foreign keys elsewhere, since no table
      // declares one and every table is emptied in the same transaction.
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `standard_quiz_status`");
      _db.execSQL("DELETE FROM `user_answer`");
      // Marked successful only after all ten deletes have run. If any statement throws,
      // endTransaction rolls every delete back and the tables keep their data.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is always closed, and the maintenance steps below
      // still run even when a delete failed and was rolled back.
      super.endTransaction();
      // A FULL checkpoint writes pending write-ahead-log content into the main file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only ended the nested level, so compaction is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room uses this
  // map when checking converter instances supplied through the configuration, so a new DAO needs
  // an entry here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LessonStatusDao.class, LessonStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionScoreDao.class, QuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandardQuestionScoreDao.class, StandardQuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneratedQuestionScoreDao.class, GeneratedQuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomQuestionScoreDao.class, CustomQuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneratedQuizQuestionDao.class, GeneratedQuizQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomQuizQuestionDao.class, CustomQuizQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizScoreDao.class, QuizScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandardQuizScoreDao.class, StandardQuizScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneratedQuizScoreDao.class, GeneratedQuizScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomQuizScoreDao.class, CustomQuizScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandardQuizStatusDao.class, StandardQuizStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneratedQuizStatusDao.class, GeneratedQuizStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomQuizStatusDao.class, CustomQuizStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAnswerDao.class, UserAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandardQuizUserAnswerDao.class, StandardQuizUserAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneratedQuizUserAnswerDao.class, GeneratedQuizUserAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomQuizUserAnswerDao.class, CustomQuizUserAnswerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so any version change relies on migrations supplied through the Room
  // configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Lazy, double-checked creation. The unlocked read returns quickly once the DAO exists, and only
  // the first callers take the lock. Every later accessor in this class follows the same steps
  // with its own field and implementation class.
  @Override
  public LessonStatusDao lessonStatusDao() {
    if (_lessonStatusDao != null) {
      return _lessonStatusDao;
    } else {
      // All accessors lock on this same database object, so first-time creation of different DAOs
      // is serialised, and it also contends with any other code that synchronises on this
      // instance.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the unlocked read and acquiring the lock. Without this check, two instances could be
        // built and one of them lost.
        if(_lessonStatusDao == null) {
          // The DAO receives this database, so its queries run through the open helper and
          // transactions set up above.
          _lessonStatusDao = new LessonStatusDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets the single instance that was
        // just stored.
        return _lessonStatusDao;
      }
    }
  }

  // Creation follows the same double-checked steps as lessonStatusDao, caching into _sectionDao.
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Same lazy pattern; the cached instance lives in _questionScoreDao.
  @Override
  public QuestionScoreDao questionScoreDao() {
    if (_questionScoreDao != null) {
      return _questionScoreDao;
    } else {
      synchronized(this) {
        if(_questionScoreDao == null) {
          _questionScoreDao = new QuestionScoreDao_Impl(this);
        }
        return _questionScoreDao;
      }
    }
  }

  @Override
  public StandardQuestionScoreDao standardQuestionScoreDao() {
    if (_standardQuestionScoreDao != null) {
      return _standardQuestionScoreDao;
    } else {
      synchronized(this) {
        if(_standardQuestionScoreDao == null) {
          _standardQuestionScoreDao = new StandardQuestionScoreDao_Impl(this);
        }
        return _standardQuestionScoreDao;
      }
    }
  }

  @Override
  public GeneratedQuestionScoreDao generatedQuestionScoreDao() {
    if (_generatedQuestionScoreDao != null) {
      return _generatedQuestionScoreDao;
    } else {
      synchronized(this) {
        if(_generatedQuestionScoreDao == null) {
          _generatedQuestionScoreDao = new GeneratedQuestionScoreDao_Impl(this);
        }
        return _generatedQuestionScoreDao;
      }
    }
  }

  @Override
  public CustomQuestionScoreDao customQuestionScoreDao() {
    if (_customQuestionScoreDao != null) {
      return _customQuestionScoreDao;
    } else {
      synchronized(this) {
        if(_customQuestionScoreDao == null) {
          _customQuestionScoreDao = new CustomQuestionScoreDao_Impl(this);
        }
        return _customQuestionScoreDao;
      }
    }
  }

  @Override
  public GeneratedQuizQuestionDao generatedQuizQuestionDao() {
    if (_generatedQuizQuestionDao != null) {
      return _generatedQuizQuestionDao;
    } else {
      synchronized(this) {
        if(_generatedQuizQuestionDao == null) {
          _generatedQuizQuestionDao = new GeneratedQuizQuestionDao_Impl(this);
        }
        return _generatedQuizQuestionDao;
      }
    }
  }

  @Override
  public CustomQuizQuestionDao customQuizQuestionDao() {
    if (_customQuizQuestionDao != null) {
      return _customQuizQuestionDao;
    } else {
      synchronized(this) {
        if(_customQuizQuestionDao == null) {
          _customQuizQuestionDao = new CustomQuizQuestionDao_Impl(this);
        }
        return _customQuizQuestionDao;
      }
    }
  }

  // Same lazy pattern; the cached instance lives in _quizScoreDao.
  @Override
  public QuizScoreDao quizScoreDao() {
    if (_quizScoreDao != null) {
      return _quizScoreDao;
    } else {
      synchronized(this) {
        if(_quizScoreDao == null) {
          _quizScoreDao = new QuizScoreDao_Impl(this);
        }
        return _quizScoreDao;
      }
    }
  }

  @Override
  public StandardQuizScoreDao standardQuizScoreDao() {
    if (_standardQuizScoreDao != null) {
      return _standardQuizScoreDao;
    } else {
      synchronized(this) {
        if(_standardQuizScoreDao == null) {
          _standardQuizScoreDao = new StandardQuizScoreDao_Impl(this);
        }
        return _standardQuizScoreDao;
      }
    }
  }

  @Override
  public GeneratedQuizScoreDao generatedQuizScoreDao() {
    if (_generatedQuizScoreDao != null) {
      return _generatedQuizScoreDao;
    } else {
      synchronized(this) {
        if(_generatedQuizScoreDao == null) {
          _generatedQuizScoreDao = new GeneratedQuizScoreDao_Impl(this);
        }
        return _generatedQuizScoreDao;
      }
    }
  }

  @Override
  public CustomQuizScoreDao customQuizScoreDao() {
    if (_customQuizScoreDao != null) {
      return _customQuizScoreDao;
    } else {
      synchronized(this) {
        if(_customQuizScoreDao == null) {
          _customQuizScoreDao = new CustomQuizScoreDao_Impl(this);
        }
        return _customQuizScoreDao;
      }
    }
  }

  @Override
  public StandardQuizStatusDao standardQuizStatusDao() {
    if (_standardQuizStatusDao != null) {
      return _standardQuizStatusDao;
    } else {
      synchronized(this) {
        if(_standardQuizStatusDao == null) {
          _standardQuizStatusDao = new StandardQuizStatusDao_Impl(this);
        }
        return _standardQuizStatusDao;
      }
    }
  }

  @Override
  public GeneratedQuizStatusDao generatedQuizStatusDao() {
    if (_generatedQuizStatusDao != null) {
      return _generatedQuizStatusDao;
    } else {
      synchronized(this) {
        if(_generatedQuizStatusDao == null) {
          _generatedQuizStatusDao = new GeneratedQuizStatusDao_Impl(this);
        }
        return _generatedQuizStatusDao;
      }
    }
  }

  @Override
  public CustomQuizStatusDao customQuizStatusDao() {
    if (_customQuizStatusDao != null) {
      return _customQuizStatusDao;
    } else {
      synchronized(this) {
        if(_customQuizStatusDao == null) {
          _customQuizStatusDao = new CustomQuizStatusDao_Impl(this);
        }
        return _customQuizStatusDao;
      }
    }
  }

  // Same lazy pattern; the cached instance lives in _userAnswerDao.
  @Override
  public UserAnswerDao userAnswerDao() {
    if (_userAnswerDao != null) {
      return _userAnswerDao;
    } else {
      synchronized(this) {
        if(_userAnswerDao == null) {
          _userAnswerDao = new UserAnswerDao_Impl(this);
        }
        return _userAnswerDao;
      }
    }
  }

  @Override
  public StandardQuizUserAnswerDao standardQuizUserAnswerDao() {
    if (_standardQuizUserAnswerDao != null) {
      return _standardQuizUserAnswerDao;
    } else {
      synchronized(this) {
        if(_standardQuizUserAnswerDao == null) {
          _standardQuizUserAnswerDao = new StandardQuizUserAnswerDao_Impl(this);
        }
        return _standardQuizUserAnswerDao;
      }
    }
  }

  @Override
  public GeneratedQuizUserAnswerDao generatedQuizUserAnswerDao() {
    if (_generatedQuizUserAnswerDao != null) {
      return _generatedQuizUserAnswerDao;
    } else {
      synchronized(this) {
        if(_generatedQuizUserAnswerDao == null) {
          _generatedQuizUserAnswerDao = new GeneratedQuizUserAnswerDao_Impl(this);
        }
        return _generatedQuizUserAnswerDao;
      }
    }
  }

  // Adding a DAO means adding three pieces: a volatile field, an accessor shaped like this one,
  // and an entry in getRequiredTypeConverters. Leaving out the field or the lock would break the
  // single-instance guarantee these accessors keep.
  @Override
  public CustomQuizUserAnswerDao customQuizUserAnswerDao() {
    if (_customQuizUserAnswerDao != null) {
      return _customQuizUserAnswerDao;
    } else {
      synchronized(this) {
        if(_customQuizUserAnswerDao == null) {
          _customQuizUserAnswerDao = new CustomQuizUserAnswerDao_Impl(this);
        }
        return _customQuizUserAnswerDao;
      }
    }
  }
}
