/*
 * Most coach methods turn the exam type into a section id through getSectionId and then query that
 * section's rows in the shared learning database, while topic and failed-quiz figures also pull
 * category and quiz content from graphQLService. Every public method switches to Dispatchers.IO
 * before it reaches a database or the network. The revision-day methods all go through dayIndex,
 * so series are measured in local calendar days, not in 24-hour spans. A series is stored as a
 * start and a last timestamp in seconds.
 */
package com.garrino.examen.data.coach

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.garrino.examen.data.CategoryListQuery
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.quiz.ExerciseMapper
import com.garrino.examen.data.quiz.QuizMapper
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository
import com.garrino.examen.domain.coach.model.ConsecutiveRevisionDaysStats
import com.garrino.examen.domain.coach.model.TimeStat
import com.garrino.examen.domain.coach.model.TopicStat
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The coach's figures: time stats from the learning API, subject progress and failed quizzes from
 * the learning database, and the series of consecutive revision days in its own database.
 */
class CoachRepositoryImpl(
    private val context: Context,
    internal val graphQLService: GraphQLService,
    private val sectionRepository: SectionRepository
) : CoachRepository {

    internal val userDbHelper: UserDatabaseHelper by lazy { UserDatabaseHelper.getInstance(context) }

    /**
     * Built on first access, which only happens inside the IO blocks below; Kotlin's default lazy
     * is synchronized, so concurrent callers share one instance per repository.
     */
    private val coachDb: CoachDatabase by lazy {
        Room.databaseBuilder(context, CoachDatabase::class.java, "coach.db").build()
    }

    /**
     * The arguments reach fetchTimeStat in a different order, with period first.
     */
    override suspend fun getTimeStat(userSsoId: String, period: TimeStat.Period, examType: ExamType): TimeStat? =
        withContext(Dispatchers.IO) { fetchTimeStat(period, userSsoId, examType) }

    /**
     * One entry per published subject of the class; quizzes and lessons are counted over its
     * chapters and sub-chapters, and the average is that of the last score of each quiz, out of 20.
     */
    override suspend fun getTopicStatList(examType: ExamType): List<TopicStat> = withContext(Dispatchers.IO) {
        val sectionId = getSectionId(examType)
        val rootCategory = graphQLService.getCategoryListNetworkFirst(sectionRepository.getRootCategoryId(examType))
        // A null root category or child list gives an empty result, and null children are dropped
        // before filtering.
        rootCategory?.childrensData.orEmpty().filterNotNull()
            .filter {
                // The class-choice test calls the section repository once for each subject that
                // passes the first two checks.
                it.platformAvailability.mobile == Availability.AVAILABLE &&
                    it.status == Status.PUBLISHED &&
                    sectionRepository.isCategoryCompatibleWithClassChoice(it._id)
            }
            .map { subject -> mapTopicStat(subject, sectionId) }
    }

    private fun mapTopicStat(subject: CategoryListQuery.ChildrensDatum, sectionId: Int): TopicStat {
        val chapters = subject.childrensData.orEmpty()
        // Quiz ids come from each chapter's own quizzes plus those of its sub-chapters; distinct
        // makes a quiz reached twice count once in quizCount.
        val quizIdList = chapters.flatMap { chapter ->
            FirstLevelQuizzes(chapter).orEmpty().mapNotNull(FirstLevelQuizId) +
                SecondLevelChildrenForQuiz(chapter).orEmpty().flatMap { SecondLevelQuizzes(it).orEmpty().mapNotNull(SecondLevelQuizId) }
        }.distinct()
        // Lessons reach sub-chapters through SecondLevelChildrens, while quizzes use
        // SecondLevelChildrenForQuiz.
        val lessonIdList = chapters.flatMap { chapter ->
            FirstLevelLessons(chapter).orEmpty().mapNotNull(FirstLevelLessonId) +
                SecondLevelChildrens(chapter).orEmpty().flatMap { SecondLevelLessons(it).orEmpty().mapNotNull(SecondLevelLessonId) }
        }.distinct()
        val db = userDbHelper.getDb()
        // Per quiz only the score with the latest createdAt is kept, and scores whose maxScore is
        // null or zero are dropped, which keeps the maxScore!! and the division below from
        // failing.
        val lastScores = db.standardQuizScoreDao().getQuizScoreList(sectionId, quizIdList.toMutableList())
            .groupBy { it.standardQuizId }
            .mapNotNull { (_, scores) -> scores.maxByOrNull { it.createdAt } }
            .filter { (it.maxScore ?: 0f) > 0f }
        // The average is null, not 0, when no quiz has a usable score; for example, last scores
        // 12/15 and 9/10 scale to 16 and 18 out of 20, averaging 17. The image is the first asset
        // whose mime starts with image/, or null.
        return TopicStat(
            subjectId = subject._id,
            subjectName = subject.title.orEmpty(),
            subjectImageUrl = subject.okulusAssets?.firstOrNull { it.mime?.startsWith("image/") == true }?.s3swhUrl,
            quizCount = quizIdList.size,
            quizDoneCount = db.standardQuizStatusDao().getNbQuizWithStatus(sectionId, quizIdList, ContentStatus.END),
            lessonCount = lessonIdList.size,
            lessonDoneCount = db.lessonStatusDao().getNbLessonWithStatus(sectionId, lessonIdList, ContentStatus.END),
            scoreAverageOutOf20 = if (lastScores.isEmpty()) null else lastScores.map { it.score / it.maxScore!! * 20f }.average().toFloat()
        )
    }

    /**
     * The quizzes among the last ones played whose last score is under 90 %, at most maxQuizCount;
     * a quiz that fails to load is left out, and the error is thrown only when none loads.
     */
    override suspend fun getFailedQuizList(examType: ExamType, maxQuizCount: Int): Flow<List<FailedQuiz>> = withContext(Dispatchers.IO) {
        val sectionId = getSectionId(examType)
        // distinctBy keeps the first row per quiz, so the DAO's ordering decides which score
        // stands and which quizzes fit within maxQuizCount.
        val scoreList = userDbHelper.getDb().standardQuizScoreDao().getLastScoreForEachQuizIfFailed(sectionId)
            .filter { it.standardQuizId != null }
            .distinctBy { it.standardQuizId }
            .take(maxQuizCount)
        // With nothing to load, an empty list is emitted at once and no request is made.
        if (scoreList.isEmpty()) {
            return@withContext flowOf(emptyList())
        }
        // One mutable slot shared by every per-quiz error collector and by FailedQuizMapFlow, so
        // an error caught in any quiz's flow is visible where the lists are assembled.
        val firstExceptionThrown = Ref.ObjectRef<Throwable?>()
        // The !! holds because rows with a null quiz id were filtered out above.
        val flowArray = scoreList.map { scoreDb ->
            FailedQuizFlow(graphQLService.getFailedQuiz(scoreDb.standardQuizId!!), this@CoachRepositoryImpl, sectionId, scoreDb)
                .catch { FailedQuizErrorCollector(firstExceptionThrown)(this, it) }
        }.toTypedArray()
        FailedQuizMapFlow(FailedQuizCombineFlow(flowArray), firstExceptionThrown)
    }

    override suspend fun getRandomQuiz(examType: ExamType): Quiz = withContext(Dispatchers.IO) {
        val rootCategoryId = sectionRepository.getRootCategoryId(examType)
        // A null response becomes an IllegalStateException naming the root category id.
        graphQLService.getRandomQuiz(listOf(rootCategoryId))
            ?.let { QuizMapper.mapRandomQuiz(it) }
            ?: throw IllegalStateException("Cannot find a random quiz in $rootCategoryId")
    }

    /**
     * A quiz made of the exercises most recently failed, at most maxExerciseCount of them.
     */
    override suspend fun generateQuizWithFailedExercises(examType: ExamType, maxExerciseCount: Int): Quiz = withContext(Dispatchers.IO) {
        val sectionId = getSectionId(examType)
        val exerciseIdList = userDbHelper.getDb().questionScoreDao().getLastFailedExerciseIdList(sectionId, maxExerciseCount)
        // Each id is fetched in its own async child of the withContext scope, so requests run
        // concurrently and awaitAll keeps the id order; if one fetch throws, awaitAll rethrows and
        // the whole call fails. Exercises the mapper returns as null are dropped.
        val exerciseList = exerciseIdList
            .map { async { ExerciseFetch(this@CoachRepositoryImpl, it)() } }
            .awaitAll()
            .mapNotNull { ExerciseMapper.mapExercise(it) }
        // Also thrown when ids existed but none of them mapped to an exercise.
        if (exerciseList.isEmpty()) {
            throw IllegalStateException("No failed exercise")
        }
        // The id combines the type id with the current time in ms so repeated calls differ; the
        // success score is half the maximal one, e.g. max scores 4 and 6 give 10 and 5.
        Quiz(
            id = QuizType.FAILED_EXERCISES.id + System.currentTimeMillis(),
            name = "",
            type = QuizType.FAILED_EXERCISES,
            exerciseList = exerciseList,
            maximalScore = exerciseList.sumOf { it.maxScore },
            successScore = exerciseList.sumOf { it.maxScore } / 2,
            isPremiumAccess = true,
            generatedQuizConfig = null,
            isAfnic = false,
            relatedLesson = null
        )
    }

    /**
     * Extends the last series when the timestamp falls on its last day or the day after, else
     * starts a new series.
     */
    override suspend fun addRevisionStartTimestamp(timestampInSec: Long) = withContext(Dispatchers.IO) {
        val dao = coachDb.consecutiveRevisionDaysSerieDao()
        val lastSerie = dao.getLastSerie()
        // Example: with the last series ending on day 102, a timestamp on day 102 or 103 keeps its
        // start and moves its end, while one on day 105, or on any earlier day, starts a new
        // series.
        val serie = if (lastSerie != null && dayIndex(timestampInSec) - dayIndex(lastSerie.lastTimestampInSec) in 0..1) {
            ConsecutiveRevisionDaysSerieEntity(lastSerie.startTimestampInSec, timestampInSec)
        } else {
            ConsecutiveRevisionDaysSerieEntity(timestampInSec, timestampInSec)
        }
        dao.insertOrUpdateTimestamp(serie)
    }

    override suspend fun getConsecutiveRevisionDaysStats(): ConsecutiveRevisionDaysStats = withContext(Dispatchers.IO) {
        // The longest series is picked by its span in seconds and then measured in calendar days
        // by dayCount; an empty table gives a record of 0.
        val longestSerie = coachDb.consecutiveRevisionDaysSerieDao().getLongestSerie()
        ConsecutiveRevisionDaysStats(
            currentDaysInSerie = getCurrentConsecutiveRevisionDaysCount(),
            record = longestSerie?.let { dayCount(it) } ?: 0
        )
    }

    /**
     * The days of the last series, while it reaches today or yesterday; 0 once it is broken.
     */
    override suspend fun getCurrentConsecutiveRevisionDaysCount(): Int = withContext(Dispatchers.IO) {
        val lastSerie = coachDb.consecutiveRevisionDaysSerieDao().getLastSerie()
        // The current time is divided by 1000 to match the stored seconds; with the last series
        // ending on day 102, today being day 102 or 103 keeps its count, and day 104 gives 0.
        if (lastSerie == null || dayIndex(System.currentTimeMillis() / 1000) - dayIndex(lastSerie.lastTimestampInSec) > 1) {
            0
        } else {
            dayCount(lastSerie)
        }
    }

    /**
     * Fills the maximal and success scores of the quiz scores saved without them, and the exercise
     * id of the question scores saved without one, from the learning API.
     */
    override suspend fun migrateSavedQuizScoreAndSavedQuestions() = withContext(Dispatchers.IO) {
        val db = userDbHelper.getDb()
        // Only rows still missing max_score are selected, so rows whose fetch yields no value stay
        // NULL and are picked up again on the next run.
        val quizScoreList = db.quizScoreDao()
            .rawQuery(SimpleSQLiteQuery("SELECT * FROM ${QuizScoreDb.TABLE} WHERE max_score IS NULL AND standard_quiz_id IS NOT NULL"))
        if (quizScoreList.isNotEmpty()) {
            // Each distinct quiz is fetched once, concurrently, and the returned pairs become a
            // map keyed by quiz id.
            val quizScoreById = quizScoreList.mapNotNull { it.standardQuizId }.distinct()
                .map { async { QuizScoreFetch(it, this@CoachRepositoryImpl)() } }
                .awaitAll()
                .toMap()
            // Rows without an entry are left out of the update list, so only rows that were
            // actually filled get written.
            val updatedList = quizScoreList.mapNotNull { scoreDb ->
                quizScoreById[scoreDb.standardQuizId]?.let {
                    scoreDb.copy(maxScore = it.maximalScore.toFloat(), successScore = it.successScore.toFloat())
                }
            }
            db.quizScoreDao().updateScoreList(updatedList.toMutableList())
        }
        val questionScoreList = db.questionScoreDao()
            .rawQuery(SimpleSQLiteQuery("SELECT * FROM ${QuestionScoreDb.TABLE} WHERE exercise_id IS NULL AND standard_quiz_id IS NOT NULL"))
        if (questionScoreList.isNotEmpty()) {
            // Maps every question id to its exercise id across all exercises of every fetched
            // quiz; if a question id appears twice, toMap keeps the last pair.
            val exerciseIdByQuestionId = questionScoreList.mapNotNull { it.standardQuizId }.distinct()
                .map { async { QuizQuestionListFetch(it, this@CoachRepositoryImpl)() } }
                .awaitAll()
                .flatMap { (_, exerciseList) -> exerciseList.flatMap { exercise -> exercise.questionsData.orEmpty().mapNotNull { it?._id?.let { id -> id to exercise._id } } } }
                .toMap()
            // As above, questions with no match are not written and remain selectable next time.
            val updatedList = questionScoreList.mapNotNull { scoreDb ->
                exerciseIdByQuestionId[scoreDb.questionId]?.let { scoreDb.copy(exerciseId = it) }
            }
            db.questionScoreDao().updateQuestionScoreList(updatedList)
        }
    }

    override suspend fun getNbQuizDoneToday(examType: ExamType): Int = withContext(Dispatchers.IO) {
        // Today's local midnight in the default time zone, in seconds to match the stored
        // timestamps; at 15:20 this is the instant 15 h 20 min earlier.
        val startOfDay = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000
        // Counts the rows the DAO returns for this section and that start of day.
        userDbHelper.getDb().standardQuizScoreDao().getAllQuizScoreList(getSectionId(examType), startOfDay).size
    }

    /**
     * The exam type gives a database name, which the helper turns into the Int id the score tables
     * use.
     */
    private fun getSectionId(examType: ExamType) =
        userDbHelper.getSectionId(sectionRepository.getSectionDbName(examType))

    /**
     * Inclusive count: a series from day 100 to day 102 spans 3 days, and a single-day series
     * counts 1.
     */
    private fun dayCount(serie: ConsecutiveRevisionDaysSerieEntity) =
        (dayIndex(serie.lastTimestampInSec) - dayIndex(serie.startTimestampInSec) + 1).toInt()

    /**
     * The number of the local calendar day of a timestamp in seconds.
     */
    private fun dayIndex(timestampInSec: Long): Long {
        val timestampInMs = timestampInSec * 1000
        // The zone's offset at that instant, daylight saving included, is added before dividing by
        // a day in ms, so days break at local midnight; in a UTC+2 zone, 23:00 UTC becomes 01:00
        // and lands in the next day's index.
        return (timestampInMs + TimeZone.getDefault().getOffset(timestampInMs)) / (24 * 60 * 60 * 1000L)
    }
}
