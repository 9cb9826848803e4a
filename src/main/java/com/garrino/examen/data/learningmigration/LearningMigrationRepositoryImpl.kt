/*
 * Performs a one-time move of a learner's saved choices and progress from an older local store
 * into the current one, then clears downloaded quiz media. migrateAndDeleteMedia runs the steps in
 * a fixed order. It restores the exam section and topic filters from old preferences, then reads
 * rows from the old user.db through an attached SQLite connection. Old numeric ids are swapped for
 * new string ids through GraphQL lookups, and the results are written through the DAOs of the
 * UserDatabaseHelper singleton. Planning slots are then rewritten in place, and a preference flag
 * marks the whole run as done. The user-database steps share one map from old user id to new
 * section id, built first and read by every later step.
 */
package com.garrino.examen.data.learningmigration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.edit
import androidx.room.Room
import com.garrino.examen.data.GetLessonsGutenbergIdsQuery
import com.garrino.examen.data.GetQuizGutenbergIdsQuery
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.planning.PlanningDatabase
import com.garrino.examen.data.planning.RevisionSlotEntity
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.learningMigration.LearningMigrationRepository
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Implements LearningMigrationRepository. Apart from the two lazily created helpers it keeps no
 * state, so whether work runs again is decided by the preference flag and by checks for the old
 * files.
 */
internal class LearningMigrationRepositoryImpl constructor(
    private val context: Context,
    private val graphQLService: GraphQLService,
    private val sectionRepository: SectionRepository
) : LearningMigrationRepository {

    /**
     * Created on first use, so an already-migrated install never opens the destination store here.
     * Every insert into the new store goes through this helper's db.
     */
    private val gutenbergDbHelper by lazy {
        UserDatabaseHelper.getInstance(context)
    }

    /**
     * In this class the file holds just the completion flag.
     */
    private val sharedPref by lazy {
        context.getSharedPreferences("GUTENBERG_MIGRATION_PREF", Context.MODE_PRIVATE)
    }


    companion object {
        /**
         * Once stored as true, migrateAndDeleteMedia returns false at once without opening any
         * database.
         */
        private const val KEY_MIGRATION_DONE = "MIGRATION_DONE"

        private val TAG = LearningMigrationRepositoryImpl::class.java.simpleName
    }

    /**
     * Runs every step on the IO dispatcher. The flag is written only after all four steps return,
     * so an exception from an earlier step leaves it unset and the whole sequence, including steps
     * that already finished, runs again on the next call.
     */
    override suspend fun migrateAndDeleteMedia(examType: ExamType): Boolean {
        return withContext(Dispatchers.IO) {
            // A missing key reads as false, so the first call on any install enters the steps;
            // each step then checks for its own old data.
            if (!sharedPref.getBoolean(KEY_MIGRATION_DONE, false)) {
                migrateExamChoice(examType)
                //migration des données de userDatabaseHelper
                migrateUserDatabase()
                //migration des données de la planning database
                migratePlanning()
                //supprime les médias
                val mediaFound = deleteDownloadedQuizMedia()

                // androidx edit with its default arguments uses apply, so the flag is saved
                // asynchronously.
                sharedPref.edit {
                    putBoolean(KEY_MIGRATION_DONE, true)
                }
                // The caller receives whether old media existed, not whether the data steps found
                // anything to move.
                mediaFound
            } else {
                false
            }
        }
    }

    /**
     * Restores the old class choice from EXAMEN_PREFERENCES. The section is restored first; then
     * the topic filters become the new ids of published, mobile-available topics the user had not
     * picked, gathered per category. It returns early when the section is unknown or nothing was
     * picked.
     */
    private suspend fun migrateExamChoice(examType: ExamType) {
        withContext(Dispatchers.IO) {
            val sectionLearningId =
                context.getSharedPreferences("EXAMEN_PREFERENCES", Context.MODE_PRIVATE)
                    .getInt("DATABASE_ID_KEY", -1)

            // A missing key gives -1, which maps to null, so without a known section neither the
            // section nor the topic filters are set.
            val section = getSectionForLearningDbId(sectionLearningId) ?: return@withContext

            sectionRepository.setSection(section)

            // The value is stored as comma-separated numbers, and pieces that do not parse are
            // dropped. Example: "12,x,40" gives [12, 40], and "" splits to [""], which gives an
            // empty list.
            val specialityIdList = context.getSharedPreferences(
                "EXAMEN_PREFERENCES",
                Context.MODE_PRIVATE
            ).getString("SPECIALITY_LIST_KEY", "")?.split(",")?.mapNotNull { it.toIntOrNull() }
                ?: listOf()
            val firstLanguageId =
                context.getSharedPreferences("EXAMEN_PREFERENCES", Context.MODE_PRIVATE)
                    .getInt("FIRST_LANGUAGE_KEY", -1)
            val secondLanguageId =
                context.getSharedPreferences("EXAMEN_PREFERENCES", Context.MODE_PRIVATE)
                    .getInt("SECOND_LANGUAGE_KEY", -1)
            val optionLearningId =
                context.getSharedPreferences("EXAMEN_PREFERENCES", Context.MODE_PRIVATE)
                    .getInt("OPTION_KEY", -1)

            // A value of zero or below counts as unset. When no category has a pick, no network
            // call is made and the filters are left as they are.
            if (specialityIdList.isEmpty() && (firstLanguageId <= 0 && secondLanguageId <= 0) && (optionLearningId <= 0)) {
                return@withContext
            }

            // A failure in this call propagates up to migrateAndDeleteMedia, so the flag is not
            // written.
            val repoResult =
                graphQLService.getClassChoiceQuery(sectionRepository.getRootCategoryId(examType))

            val topicList = mutableListOf<String>()

            val specialityList =
                repoResult.specialities?.filterNotNull()?.filter { speciality ->
                    speciality.platformAvailability.mobile == Availability.AVAILABLE &&
                            speciality.status == Status.PUBLISHED
                } ?: listOf()

            // A category adds its unpicked ids only when at least one listed speciality matched a
            // stored id. Example: with 5 listed and 2 stored ids matching, 3 ids are added; if no
            // stored id matches, the sizes are equal and nothing is added.
            specialityList.filter { !specialityIdList.contains(it.learningId) }
                .let { specialityListNotExcluded ->
                    if (specialityListNotExcluded.size < specialityList.size) {
                        topicList.addAll(specialityListNotExcluded.map {
                            it._id
                        })
                    }
                }

            val optionList =
                repoResult.options?.filterNotNull()?.filter { option ->
                    option.platformAvailability.mobile == Availability.AVAILABLE &&
                            option.status == Status.PUBLISHED
                } ?: listOf()

            // Same rule with a single stored option id. Filtering can only shrink the list, so !=
            // behaves like < here.
            optionList.filter { it.learningId != optionLearningId }
                .let { optionNotExcludedList ->
                    if (optionNotExcludedList.size != optionList.size) {
                        topicList.addAll(optionNotExcludedList.map { it._id })
                    }
                }

            val languageList =
                repoResult.languages?.filterNotNull()?.filter { language ->
                    language.platformAvailability.mobile == Availability.AVAILABLE &&
                            language.status == Status.PUBLISHED
                } ?: listOf()

            // Both stored language ids are excluded; an unset one is -1 and matches only a
            // language whose learningId is -1.
            languageList.filter {
                it.learningId != firstLanguageId &&
                        it.learningId != secondLanguageId
            }.let { languageNotExcludedList ->
                if (languageNotExcludedList.size != languageList.size) {
                    topicList.addAll(languageNotExcludedList.map { it._id })
                }

                // Runs after all three categories have appended. If none matched, the filters are
                // set to an empty list.
                sectionRepository.setTopicFilters(topicList)
            }
        }
    }

    /**
     * Fixed lookup from an old database id to a Section. Any id not listed, including the -1
     * default, gives null.
     */
    private fun getSectionForLearningDbId(learningDbId: Int): Section? {
        return when (learningDbId) {
            //Lycée Général
            5124 -> Section.SECONDE
            4715 -> Section.PREMIERE_GENERALE
            6468 -> Section.TERMINALE_GENERALE

            //Lycée Technologique
            4716 -> Section.PREMIERE_STMG // STMG
            4726 -> Section.PREMIERE_STI2D // STI2D
            4721 -> Section.PREMIERE_STL // STL
            4731 -> Section.PREMIERE_ST2S // ST2S

            4588 -> Section.TERMINALE_STMG // STMG
            4704 -> Section.TERMINALE_STI2D // STI2D
            4699 -> Section.TERMINALE_STL // STL
            4709 -> Section.TERMINALE_ST2S // ST2S

            //Lycée Professionnel
            7238 -> Section.BAC_PRO

            // Collège
            4736 -> Section.TROISIEME
            6631 -> Section.QUATRIEME
            8362 -> Section.CINQUIEME
            10294 -> Section.SIXIEME

            else -> null
        }
    }

    /**
     * NonCancellable lets the step run on to the detach and file deletion even if the caller is
     * cancelled midway. Order: attach, build the section map, read the three tables, fetch the new
     * ids concurrently, write, detach, delete.
     */
    private suspend fun migrateUserDatabase() {
        withContext(Dispatchers.IO + NonCancellable) {
            val userDataBase = context.getDatabasePath("user.db")

            // Without the old file the step does nothing. The file is deleted at the end, so a
            // later run skips it too, even when the flag was never written.
            if (userDataBase.exists()) {
                //link database
                val userDatabaseHelper = attachLearningDataBase()

                //get section list
                val sectionHashMap = migrateSection(userDatabaseHelper)

                // All old rows are read into memory before any network call.
                val lessonListToMigrate = getLessonListToMigrate(userDatabaseHelper)
                val quizListToMigrate = getStandardQuizListToMigrate(userDatabaseHelper)
                val quizScoreListToMigrate = getQuizScoreListToMigrate(userDatabaseHelper)

                // Quiz ids from scores and statuses are merged into a set, so each is requested
                // once. Scores with a null quiz_id, meaning custom quiz scores, add nothing here.
                val setGutenbergIdQuizList =
                    mutableSetOf<Int>().apply {
                        addAll(quizScoreListToMigrate.mapNotNull { it.quizId })
                        addAll(quizListToMigrate.map { it.quizId })
                    }

                // Both lookups start together, so the lesson request overlaps the quiz writes
                // below.
                val gutenbergQuizListJob = async {
                    graphQLService.getQuizGutenbergIdList(setGutenbergIdQuizList)
                }

                val gutenbergLessonListJob = async {
                    graphQLService.getLessonGutenbergIdList(lessonListToMigrate.map { it.lessonId })
                }

                // Awaited first because both the status pass and the score pass need the quiz
                // list.
                val quizList = gutenbergQuizListJob.await()

                migrateStandardQuizList(
                    quizListToMigrate,
                    sectionHashMap,
                    quizList
                )

                // This step also deletes the migrated rows from the old score table through the
                // attached connection.
                migrateScoreList(userDatabaseHelper, quizScoreListToMigrate, sectionHashMap, quizList)

                val lessonList = gutenbergLessonListJob.await()

                migrateLessonList(lessonListToMigrate, sectionHashMap, lessonList)

                // Custom quiz statuses need no remote lookup, because they map to fixed QuizType
                // ids.
                migrateCustomQuizListToMigrate(userDatabaseHelper, sectionHashMap)

                // Detached through the same helper that attached it, before the file is deleted.
                userDatabaseHelper.writableDatabase.execSQL("DETACH DATABASE 'old.db'")

                userDataBase.delete()
            }
        }
    }

    /**
     * Passing a null name opens an in-memory database, and the old file is attached to it. Its
     * main schema has no tables, so the unqualified table names in later queries resolve to the
     * attached database.
     */
    private fun attachLearningDataBase(): SQLiteOpenHelper {
        // Empty helper, only used to attach the old database
        val learningHelper = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase?) {}

            override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
        }
        // The file path is placed inside single quotes in the SQL text.
        learningHelper.writableDatabase.execSQL(
            "ATTACH DATABASE '${
                context.getDatabasePath("user.db")
            }' AS 'old.db'"
        )

        return learningHelper
    }

    /**
     * Maps each old user row id to the section id that getSectionId returns for the row's name.
     * Later steps drop any row whose user id is not in this map.
     */
    private fun migrateSection(userDatabaseHelper: SQLiteOpenHelper): HashMap<Int, Int> {
        val hashMap = HashMap<Int, Int>()

        // apply iterates the cursor and returns it, so close runs after the loop.
        userDatabaseHelper.writableDatabase.rawQuery("SELECT * from user", null).apply {
            while (moveToNext()) {
                val userId = getInt(getColumnIndex("id"))
                val sectionName =
                    getString(getColumnIndex("name"))

                val newId = gutenbergDbHelper.getSectionId(sectionName)

                hashMap[userId] = newId
            }
        }.close()

        return hashMap
    }

    /**
     * Copies every lesson_user row into a LearningLessonEntity, with no filtering.
     */
    private fun getLessonListToMigrate(userDatabaseHelper: SQLiteOpenHelper): List<LearningLessonEntity> {
        val lessonListToMigrate = mutableListOf<LearningLessonEntity>()
        userDatabaseHelper.writableDatabase.rawQuery("SELECT * from lesson_user", null).apply {
            while (moveToNext()) {
                val userId = getInt(getColumnIndex("user_id"))
                val lessonId = getInt(getColumnIndex("lesson_id"))
                val status = getInt(getColumnIndex("status"))
                val lastLocalUpdate =
                    getLong(getColumnIndex("last_local_update"))
                val lastBookmarkSync =
                    getLong(getColumnIndex("last_bookmark_sync"))

                lessonListToMigrate.add(
                    LearningLessonEntity(
                        userId = userId,
                        lessonId = lessonId,
                        status = status,
                        lastLocalUpdate = lastLocalUpdate,
                        lastBookmarkSync = lastBookmarkSync
                    )
                )
            }
        }.close()

        return lessonListToMigrate
    }

    /**
     * Iterates the remote lesson list, not the old rows. Each remote lesson takes the first old
     * row with the same old id, then needs that row's user section. Example: remote lesson
     * learningId 42 with _id "abc", old row (user 1, lesson 42, status 2) and map {1→7} give
     * LessonStatusDb("abc", 7, PROGRESS).
     */
    private fun migrateLessonList(
        lessonList: List<LearningLessonEntity>,
        sectionHashMap: HashMap<Int, Int>,
        gutenbergLessonList: List<GetLessonsGutenbergIdsQuery.Lesson>
    ) {
        val lessonStatusList = gutenbergLessonList.mapNotNull { lesson ->
            lessonList.firstOrNull { lessonStatus ->
                lessonStatus.lessonId == lesson.learningId
            }?.let {
                sectionHashMap[it.userId]?.let { sectionId ->
                    LessonStatusDb(
                        lessonId = lesson._id,
                        sectionId = sectionId,
                        status = it.status.mapContentStatus(),
                        lastBookmarkSync = it.lastBookmarkSync,
                        lastLocalUpdate = it.lastLocalUpdate,
                    )
                }
            }
        }

        // Skips the DAO call when nothing matched.
        if (lessonStatusList.isNotEmpty()) {
            gutenbergDbHelper.db.lessonStatusDao().insertAllLessonStatus(lessonStatusList)
        }
    }

    /**
     * Copies every quiz_user row into a LearningQuizEntity.
     */
    private fun getStandardQuizListToMigrate(userDatabaseHelper: SQLiteOpenHelper): List<LearningQuizEntity> {
        val quizListToMigrate = mutableListOf<LearningQuizEntity>()
        userDatabaseHelper.writableDatabase.rawQuery("SELECT * from quiz_user", null).apply {
            while (moveToNext()) {
                val userId = getInt(getColumnIndex("user_id"))
                val quizId = getInt(getColumnIndex("quiz_id"))
                val status = getInt(getColumnIndex("status"))

                quizListToMigrate.add(
                    LearningQuizEntity(
                        userId = userId,
                        quizId = quizId,
                        status = status
                    )
                )
            }
        }.close()

        return quizListToMigrate
    }

    /**
     * Pairs remote quizzes with old rows the same way as migrateLessonList: first match by old id,
     * and only when the user has a section.
     */
    private fun migrateStandardQuizList(
        quizListToMigrate: List<LearningQuizEntity>,
        sectionHashMap: HashMap<Int, Int>,
        gutenbergQuizList: List<GetQuizGutenbergIdsQuery.Quiz>
    ) {
        val quizzListStatus = gutenbergQuizList.mapNotNull { quiz ->
            quizListToMigrate.firstOrNull { quizUser ->
                quizUser.quizId == quiz.learningId
            }?.let {
                sectionHashMap[it.userId]?.let { sectionId ->
                    //Insert quiz status in gutenberg database
                    StandardQuizStatusDb(
                        standardQuizId = quiz._id,
                        sectionId = sectionId,
                        status = it.status.mapContentStatus()
                    )
                }
            }
        }

        if (quizzListStatus.isNotEmpty()) {
            gutenbergDbHelper.db.standardQuizStatusDao().insertAllQuizStatus(quizzListStatus)
        }
    }

    /**
     * The try block means a missing custom_quiz_user table or a failed insert is only logged. The
     * user-database step still goes on to detach and delete the old file.
     */
    private fun migrateCustomQuizListToMigrate(
        userDatabaseHelper: SQLiteOpenHelper,
        sectionHashMap: HashMap<Int, Int>
    ) {
        val customQuizListStatus = mutableListOf<CustomQuizStatusDb>()

        try {
            userDatabaseHelper.writableDatabase.rawQuery("SELECT * from custom_quiz_user", null)
                .apply {
                    while (moveToNext()) {
                        val userId = getInt(getColumnIndex("user_id"))
                        val customQuizUserId =
                            getInt(getColumnIndex("custom_quiz_id"))
                        val status = getInt(getColumnIndex("status"))

                        // An old custom quiz id of 2 becomes SUDDEN_DEATH, and any other value
                        // SUPER_QUIZ. The continue in the argument list skips the row before add
                        // when its user has no section.
                        customQuizListStatus.add(
                            CustomQuizStatusDb(
                                customQuizId = if (customQuizUserId == 2) QuizType.SUDDEN_DEATH.id else QuizType.SUPER_QUIZ.id,
                                sectionId = sectionHashMap[userId] ?: continue,
                                status = status.mapContentStatus()
                            )
                        )
                    }
                }.close()

            if (customQuizListStatus.isNotEmpty()) {
                gutenbergDbHelper.db.customQuizStatusDao().insertAllQuizStatus(customQuizListStatus)
            }
        } catch (exception: Exception) {
            log(TAG, exception)
        }
    }

    /**
     * Reads every score_quiz_user row. A score may point to a standard quiz or a custom quiz, so
     * both ids are kept as nullable.
     */
    private fun getQuizScoreListToMigrate(userDatabaseHelper: SQLiteOpenHelper): List<LearningScoreEntity> {
        val scoreListToMigrate = mutableListOf<LearningScoreEntity>()
        userDatabaseHelper.writableDatabase.rawQuery("SELECT * from score_quiz_user", null).apply {
            while (moveToNext()) {
                val id = getInt(getColumnIndex("id"))
                val userId = getInt(getColumnIndex("user_id"))
                // isNull is checked first, so a NULL column becomes null and not a number.
                val quizId = getColumnIndex("quiz_id").let {
                    if (isNull(it)) null else getInt(it)
                }
                val customQuizId = getColumnIndex("custom_quiz_id").let {
                    if (isNull(it)) null else getInt(it)
                }
                val score = getFloat(getColumnIndex("score"))
                val createdAt = getLong(getColumnIndex("created_at"))
                val bookmark_id = getInt(getColumnIndex("bookmark_id"))

                scoreListToMigrate.add(
                    LearningScoreEntity(
                        id = id,
                        userId = userId,
                        quizId = quizId,
                        customQuizId = customQuizId,
                        score = score,
                        createdAt = createdAt,
                        bookmarkId = bookmark_id
                    )
                )
            }
        }.close()

        return scoreListToMigrate
    }

    /**
     * Works in two passes. The first handles standard quiz scores matched with remote quizzes; the
     * second handles custom quiz scores, which need no lookup. Each pass deletes the old rows it
     * inserted.
     */
    private fun migrateScoreList(
        userDatabaseHelper: SQLiteOpenHelper,
        scoreListToMigrate: List<LearningScoreEntity>,
        sectionHashMap: HashMap<Int, Int>,
        gutenbergQuizList: List<GetQuizGutenbergIdsQuery.Quiz>
    ) {
        //migration des scores quizz !
        val quizzListScore = mutableListOf<QuizScoreDb>()
        val idToDeleteList = mutableListOf<Int>()

        // For each remote quiz, only the first old score with that old quiz id is taken. The
        // maximum and success scores come from the remote quiz.
        gutenbergQuizList.forEach { quiz ->
            //get quiz score from quiz id
            val scoreEntity = scoreListToMigrate.firstOrNull { scoreEntity ->
                scoreEntity.quizId == quiz.learningId
            }

            if (scoreEntity != null) {
                sectionHashMap[scoreEntity.userId]?.let { sectionId ->
                    quizzListScore.add(
                        //Insert score in gutenberg database
                        QuizScoreDb(
                            generatedId = 0,
                            sectionId = sectionId,
                            score = scoreEntity.score,
                            maxScore = quiz.maximalScore.toFloat(),
                            successScore = quiz.successScore.toFloat(),
                            standardQuizId = quiz._id,
                            createdAt = scoreEntity.createdAt,
                            bookmarkId = scoreEntity.bookmarkId
                        )
                    )

                    // Records the old row id so the row can be removed after the insert.
                    idToDeleteList.add(scoreEntity.id)
                }
            }
        }

        if (quizzListScore.isNotEmpty()) {
            gutenbergDbHelper.db.quizScoreDao().insertAllScore(quizzListScore)
            // Deletion runs only after the insert returns. Ids are joined into an IN list, so [3,
            // 8] gives "id in (3,8)"; the unqualified table name resolves to the attached old
            // database.
            userDatabaseHelper.writableDatabase.execSQL("DELETE FROM score_quiz_user WHERE id in (${idToDeleteList.joinToString(",")})")
        }

        //migration des scores super quiz
        try {
            val customQuizzListScore = mutableListOf<QuizScoreDb>()
            val idCustomToDeleteList = mutableListOf<Int>()
            // Covers every score that has a custom quiz id, whether or not the first pass handled
            // it. The maximum and success scores are left null.
            scoreListToMigrate.filter { it.customQuizId != null }.forEach { scoreEntity ->
                sectionHashMap[scoreEntity.userId]?.let { sectionId ->
                    customQuizzListScore.add(
                        //Insert score in gutenberg database
                        QuizScoreDb(
                            generatedId = 0,
                            sectionId = sectionId,
                            score = scoreEntity.score,
                            maxScore = null,
                            successScore = null,
                            customQuizId = if (scoreEntity.customQuizId == 2) QuizType.SUDDEN_DEATH.id else QuizType.SUPER_QUIZ.id,
                            createdAt = scoreEntity.createdAt,
                            bookmarkId = scoreEntity.bookmarkId
                        )
                    )

                    idCustomToDeleteList.add(scoreEntity.id)
                }
            }

            // Runs only when rows were built, so an empty IN list is never sent.
            if (customQuizzListScore.isNotEmpty()) {
                gutenbergDbHelper.db.quizScoreDao().insertAllScore(customQuizzListScore)
                userDatabaseHelper.writableDatabase.execSQL("DELETE FROM score_quiz_user WHERE id in (${idCustomToDeleteList.joinToString(",")})")
            }
        } catch (exception: Exception) {
            log(TAG, exception)
        }
    }

    /**
     * Old status codes 1, 2 and 3 map to READY, PROGRESS and END; any other code falls back to
     * READY.
     */
    private fun Int.mapContentStatus(): ContentStatus {
        return when (this) {
            1 -> ContentStatus.READY
            2 -> ContentStatus.PROGRESS
            3 -> ContentStatus.END

            else -> ContentStatus.READY
        }
    }

    /**
     * Reports whether old media existed, using two sources: a download_info table with at least
     * one row in asset_manager.db, or a non-empty medias folder under filesDir. The folder is
     * deleted recursively.
     */
    private fun deleteDownloadedQuizMedia(): Boolean {
        var mediaFoundInDb = false

        if (context.getDatabasePath("asset_manager.db").exists()) {
            try {
                // Empty helper, only used to attach the old asset database
                val helper = object : SQLiteOpenHelper(context, null, null, 1) {
                    override fun onCreate(db: SQLiteDatabase?) {}

                    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
                }
                helper.writableDatabase.execSQL(
                    "ATTACH DATABASE '${
                        context.getDatabasePath("asset_manager.db")
                    }' AS 'old_asset.db'"
                )

                val cursor =
                    helper.writableDatabase.rawQuery("SELECT * FROM download_info", null)
                // moveToFirst returns true exactly when the table has at least one row.
                mediaFoundInDb = cursor.moveToFirst()
                cursor.close()
            } catch (ex: Exception) {
                // Any failure here, such as a missing table, counts as media found, so the result
                // leans toward true.
                mediaFoundInDb = true
                log(TAG, ex, true)
            }
        }

        var mediaFoundInFolder = false
        val mediaFolder = File("${context.filesDir.path}/medias")
        if (mediaFolder.exists()) {
            // listFiles returns null when the path is not a readable directory, and that case
            // counts as empty.
            mediaFoundInFolder = mediaFolder.listFiles().isNullOrEmpty().not()
            mediaFolder.deleteRecursively()
        }

        return mediaFoundInDb || mediaFoundInFolder
    }


    /**
     * Opens the planning Room database and rebuilds every slot that has an old category id,
     * replacing that id with the new string id from a remote lookup. The rebuilt slots are written
     * back. It runs on the IO dispatcher set up by migrateAndDeleteMedia.
     */
    private suspend fun migratePlanning() {
        val database = Room.databaseBuilder(context, PlanningDatabase::class.java, "planning")
            .addMigrations(PlanningDatabase.MIGRATION_1_2)
            .build()

        // Reads the slots with 0L passed as the bound.
        val revisionSlotList =
            database.revisionSlotDao().getSlotListAfter(0L)

        val learningList = revisionSlotList.filter { it.learningCategoryId != null }

        // Keyed by old id. A slot whose old id the lookup did not return gets null from get.
        val learningToGutenbergCategoryIdMap = HashMap<Int?, String?>()
        val getCategoryGutenbergIdListQuery =
            learningList.mapNotNull { it.learningCategoryId }.let {
                graphQLService.getCategoryGutenbergIdList(it)
            }
        getCategoryGutenbergIdListQuery.forEach {
            learningToGutenbergCategoryIdMap.put(it.learningId, it._id)
        }

        // Keeps generatedId so the update targets the existing rows. The timestamps and the
        // notification flag are copied, with null in the second position and the mapped id in the
        // third.
        val newRevisionSlotList = learningList.map {
            RevisionSlotEntity(
                it.generatedId,
                null,
                learningToGutenbergCategoryIdMap.get(it.learningCategoryId),
                it.startTimestampInSec,
                it.endTimestampInSec,
                it.sendNotif
            )
        }

        // Only slots that had an old category id are passed here; all other slots are left
        // unchanged.
        database.revisionSlotDao().updateSlotList(newRevisionSlotList)

    }

}
