/*
 * Keeps the local learning-progress database and a remote bookmark service in step for one exam
 * type, over GraphQL. Uploads read pending lesson and quiz-score rows from the local database, map
 * them to inputs, send them, and write the rows the server returns back through the same save path
 * that downloads use. Downloads fetch only progress changed since a per-kind last-success time
 * kept in shared preferences. Every downloaded item then goes through saveBookmarkLesson or
 * saveBookmarkQuiz, which pick the section and, for quizzes, the standard, mock-exam or
 * sudden-death tables. Network failures are swallowed at each level, so the sync calls return
 * normally when offline.
 */
package com.garrino.examen.data.bookmark

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GetLessonProgressListQuery
import com.garrino.examen.data.GetQuizProgressListQuery
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.QuizProgressInput
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.bookmark.BookmarkRepository
import com.garrino.examen.domain.quiz.model.Score
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * Every public sync entry point returns at once when authManager reports no connection. The
 * database helper and the date formatter are created on first use.
 */
class BookmarkRepositoryImpl(
    private val context: Context,
    val graphQLService: GraphQLService,
    private val sectionRepository: SectionRepository,
    private val authManager: AuthManager,
) : BookmarkRepository {

    companion object {
        private const val TAG = "BookmarkRepositoryImpl"

        /**
         * Both download timestamps live in this one private preferences file. The keys are per
         * kind, so lesson and quiz downloads advance independently.
         */
        private const val BOOKMARK_SHARED_PREF = "BookmarkSharedPref"
        private const val KEY_LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP = "LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP"
        private const val KEY_LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP = "LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP"

        // allow 30 sec of difference between created time
        private const val ALLOWED_CREATED_TIME_DIFF_IN_SEC = 30
    }

    /**
     * Process-wide helper from getInstance; all DAO access below goes through its db.
     */
    private val dbHelper: UserDatabaseHelper by lazy { UserDatabaseHelper.getInstance(context) }

    /**
     * Shared across concurrent coroutines, so every parse is done inside synchronized on this
     * instance, because SimpleDateFormat keeps mutable parse state.
     */
    private val bookmarkDateFormatter: SimpleDateFormat by lazy { createBookmarkDateFormatter() }

    /**
     * Epoch milliseconds at the start of the last lesson download that returned without an
     * exception. It is 0 when never stored or after resetLastSyncTimestamps, and it is read from
     * preferences on each access.
     */
    private var lastSuccessfulLessonDownloadTimestamp: Long
        get() = context.getSharedPreferences(BOOKMARK_SHARED_PREF, Context.MODE_PRIVATE).getLong(
            KEY_LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP, 0L
        )
        set(value) {
            // apply() writes to disk asynchronously, but the in-memory preference value changes at
            // once, so a read right after sees the new value.
            context.getSharedPreferences(BOOKMARK_SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP, value).apply()
        }

    /**
     * Same scheme as the lesson timestamp, kept separately for quiz progress.
     */
    private var lastSuccessfulQuizDownloadTimestamp: Long
        get() = context.getSharedPreferences(BOOKMARK_SHARED_PREF, Context.MODE_PRIVATE).getLong(
            KEY_LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP, 0L
        )
        set(value) {
            context.getSharedPreferences(BOOKMARK_SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP, value).apply()
        }

    /**
     * NonCancellable lets the upload and both downloads finish and write to the database even if
     * the caller's scope is cancelled mid-sync.
     */
    override suspend fun syncLessonsAndQuizzes(examType: ExamType) = withContext(Dispatchers.IO + NonCancellable) {
        if (!authManager.isConnected) {
            return@withContext
        }
        // One time shared by all downloaded lessons saved in this run as their completion time, so
        // lessons from the same sync carry equal timestamps.
        val readDate = System.currentTimeMillis()

        try {
            // Runs the three jobs concurrently. The upload job stores its own results, so those
            // writes may land before or after the downloaded ones.
            awaitAll(
                async { uploadLessonsAndQuizzesOnBookmark(examType) },
                async {
                    downloadLessonList(examType).forEach {
                        saveBookmarkLesson(it.section, it.gutenberg_uuid, it.status, readDate, examType)
                    }
                },
                async { downloadQuizzesFromBookmark(examType, false) }
            )
        } catch (e: Throwable) {
            // Network errors, whether thrown directly or wrapped as the cause, are dropped without
            // logging; anything else is logged with the flag set to true.
            if (e is UnknownHostException || e is SocketTimeoutException ||
                e.cause is UnknownHostException || e.cause is SocketTimeoutException
            ) {
                // ignore
            } else {
                log(TAG, "Error in bookmark sync", e, true)
            }
        }
    }

    /**
     * Sends all locally pending lesson and quiz progress, then stores what the server echoes back,
     * so local rows pick up the server's bookmark ids and statuses.
     */
    override suspend fun uploadLessonsAndQuizzesOnBookmark(
        examType: ExamType,
    ) = withContext(Dispatchers.IO + NonCancellable) {
        if (!authManager.isConnected) {
            return@withContext
        }

        // Exhaustive over ExamType, so adding an exam type makes this when fail to compile until a
        // product is chosen for it.
        val bookmarkProduct = when (examType) {
            ExamType.BREVET -> BookmarkProduct.superbrevet
            ExamType.BAC -> BookmarkProduct.superbac
        }

        val lessons = dbHelper.db.lessonStatusDao().getLessonsToUploadOnBookmark()

        // The section is resolved in two steps: local section id to its stored name, then name to
        // a domain section. If either lookup gives null, the mapper receives null.
        val lessonProgressInputs = lessons.map {
            BookmarkMapper.mapLessonProgressInput(
                dbHelper.db.sectionDao().getSectionById(it.sectionId)?.name?.let { name ->
                    sectionRepository.getSectionByDbName(name)
                },
                it,
                bookmarkProduct,
            )
        }
        val quizProgressInputs = createQuizListToUpload(bookmarkProduct)

        // Taken before the uploads start and used as the completion time of every lesson the
        // server returns.
        val readDate = System.currentTimeMillis()

        // runCatching inside each async keeps one failed upload from cancelling its sibling and
        // the enclosing scope. The failure is rethrown later by getOrThrow, where it can be
        // filtered.
        val uploadLessonDef = async { runCatching { graphQLService.uploadLessonListOnBookmark(lessonProgressInputs) } }
        val uploadQuizDef = async { runCatching { graphQLService.uploadQuizListOnBookmark(quizProgressInputs) } }

        try {
            // The two uploads are awaited one after the other but already run in parallel. A
            // lesson failure is caught here and does not stop the quiz results from being saved
            // below.
            val uploadedLessons = uploadLessonDef.await().getOrThrow()
            uploadedLessons.forEach { saveBookmarkLesson(it.section, it.gutenberg_uuid, it.status, readDate, examType) }
        } catch (e: Throwable) {
            if (!(e is UnknownHostException || e is SocketTimeoutException ||
                        e.cause is UnknownHostException || e.cause is SocketTimeoutException)
            ) {
                log(TAG, e, true)
            }
        }

        try {
            val uploadedQuizzes = uploadQuizDef.await().getOrThrow()
            uploadedQuizzes.forEach {
                // Missing score, maximum or success values become 0f. For example, a result with
                // score 7 and no quiz data gives Score(7f, 0f, 0f).
                val score =
                    Score(
                        it.score?.toFloat() ?: 0f,
                        it.quiz?.maximalScore?.toFloat() ?: 0f,
                        it.quiz?.successScore?.toFloat() ?: 0f,
                    )
                // created_at is the server's time string and id is the bookmark id; the save
                // helpers use both to match local score rows.
                saveBookmarkQuiz(
                    it.section,
                    it.type,
                    it.gutenberg_uuid,
                    it.status,
                    it.created_at,
                    it.id,
                    score,
                    examType,
                )
            }
        } catch (e: Throwable) {
            if (!(e is UnknownHostException || e is SocketTimeoutException ||
                        e.cause is UnknownHostException || e.cause is SocketTimeoutException)
            ) {
                log(TAG, e, true)
            }
        }
    }

    /**
     * Uses the section mapped from the bookmark section when the mapper gives one. Otherwise it
     * falls back to the section named for the whole exam type, so a null or unmapped section still
     * yields an id.
     */
    private fun getSectionIdToSave(
        examType: ExamType,
        section: BookmarkSection?
    ) = BookmarkMapper.mapSection(section)?.run { dbHelper.getSectionId(sectionRepository.getSectionDbName(this)) }
        ?: dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))


    /**
     * Unlike the full sync, this runs on a cancellable IO context and does no upload.
     * useShortTimeOut is passed through to the query.
     */
    override suspend fun downloadLessonsFromBookmark(
        examType: ExamType,
        useShortTimeOut: Boolean,
    ) =
        withContext(Dispatchers.IO) {
            if (!authManager.isConnected) {
                return@withContext
            }

            // Captured once, so every lesson from this call gets the same completion time.
            val readDate = System.currentTimeMillis()
            downloadLessonList(examType, useShortTimeOut).forEach {
                saveBookmarkLesson(it.section, it.gutenberg_uuid, it.status, readDate, examType)
            }
        }

    /**
     * Stores each downloaded quiz with its score. A failed download has already become an empty
     * list, so nothing is saved and the quiz timestamp stays unchanged.
     */
    override suspend fun downloadQuizzesFromBookmark(
        examType: ExamType,
        useShortTimeOut: Boolean,
    ) =
        withContext(Dispatchers.IO) {
            if (!authManager.isConnected) {
                return@withContext
            }

            val quizList = downloadQuizList(examType, useShortTimeOut)
            quizList.forEach {
                val score = Score(
                    it.score?.toFloat() ?: 0f,
                    it.quiz?.maximalScore?.toFloat() ?: 0f,
                    it.quiz?.successScore?.toFloat() ?: 0f
                )
                saveBookmarkQuiz(it.section, it.type, it.gutenberg_uuid, it.status, it.created_at, it.id, score, examType)
            }
        }

    /**
     * With both timestamps at 0, the next downloads ask for changes since Date(0), the epoch,
     * instead of since the last success.
     */
    override fun resetLastSyncTimestamps() {
        lastSuccessfulLessonDownloadTimestamp = 0
        lastSuccessfulQuizDownloadTimestamp = 0
    }

    /**
     * Builds one upload input per pending score row; rows for which the mapper returns null are
     * dropped by mapNotNull.
     */
    private fun createQuizListToUpload(bookmarkProduct: BookmarkProduct): List<QuizProgressInput> {
        val seenStatuses = dbHelper.db.quizScoreDao().getScoresToUploadOnBookmark().orEmpty()
            .mapNotNull {
                // The status table to read depends on which quiz id the score row carries, checked
                // in order: generated, then custom, then standard. A row with only a standard id
                // reaches the last branch.
                val status = when {
                    it.generatedQuizId != null ->
                        dbHelper.db.generatedQuizStatusDao().getQuizStatus(it.sectionId, it.generatedQuizId!!)?.status
                    it.customQuizId != null ->
                        dbHelper.db.customQuizStatusDao().getQuizStatus(it.sectionId, it.customQuizId!!)?.status
                    else ->
                        dbHelper.db.standardQuizStatusDao().getQuizStatus(it.sectionId, it.standardQuizId!!)?.status
                }
                // A quiz with no stored status is sent as READY.
                BookmarkMapper.mapQuizProgressInput(
                    dbHelper.db.sectionDao().getSectionById(it.sectionId)?.name?.let { name ->
                        sectionRepository.getSectionByDbName(name)
                    },
                    it,
                    status ?: ContentStatus.READY,
                    bookmarkProduct,
                )
            }
        return seenStatuses
    }

    /**
     * Writes a lesson status row with the mapped status. completedAt is the caller's read time,
     * not a time from the server.
     */
    @VisibleForTesting
    internal fun saveBookmarkLesson(
        section: BookmarkSection?,
        gutenbergId: String?,
        status: BookmarkStatus,
        completedAt: Long,
        examType: ExamType
    ) {
        // Items without a content id cannot key a local row, so they are skipped without a write.
        if (gutenbergId == null) {
            return
        }
        dbHelper.db.lessonStatusDao().insertLessonStatus(
            LessonStatusDb(
                gutenbergId,
                getSectionIdToSave(examType, section),
                BookmarkMapper.mapContentStatus(status),
                completedAt
            )
        )
    }

    /**
     * Converts the server creation time to seconds, resolves the section, then hands off by quiz
     * type. A null content id ends the call before anything is written.
     */
    @VisibleForTesting
    internal fun saveBookmarkQuiz(
        section: BookmarkSection?,
        quizType: BookmarkType?,
        gutenbergId: String?,
        status: BookmarkStatus,
        createdAt: String,
        bookmarkId: Int,
        score: Score,
        examType: ExamType
    ) {
        // Parsed under the formatter's lock; if the parse yields null, the current time is used
        // instead.
        val createdAtTimestampInMs =
            synchronized(bookmarkDateFormatter) { bookmarkDateFormatter.parse(createdAt) }?.run { time } ?: System.currentTimeMillis()
        // Integer division truncates, e.g. 12_999 ms becomes 12 s. All score timestamps below are
        // compared in seconds.
        val createdAtTimestampInSec = createdAtTimestampInMs / 1000L
        val sectionId = getSectionIdToSave(examType, section)

        when (gutenbergId) {
            null -> {
                return
            }

            else -> {
                // mock_exam goes to the generated-quiz tables and mort_subite to the custom-quiz
                // tables. Every other type, including null, goes to the standard-quiz tables.
                when (quizType) {
                    BookmarkType.mock_exam -> {
                        saveMockExam(sectionId, gutenbergId, status, bookmarkId, score, createdAtTimestampInSec)
                    }

                    BookmarkType.mort_subite -> {
                        saveSuddenDeath(sectionId, gutenbergId, status, bookmarkId, score, createdAtTimestampInSec)
                    }

                    else -> {
                        saveStandardQuiz(sectionId, gutenbergId, status, bookmarkId, score, createdAtTimestampInSec)
                    }
                }
            }
        }
    }

    /**
     * Works in three steps, in order. It clears stale per-question data when the newest local
     * score comes from another attempt, raises the seen status to END when the server says done,
     * and then writes the score, reusing a matching row's key.
     */
    private fun saveStandardQuiz(
        sectionId: Int,
        quizId: String,
        status: BookmarkStatus,
        bookmarkId: Int,
        score: Score,
        createdAtTimestampInSec: Long,
    ) {
        // If there is a new date saved for this quiz remove userAnswer and score from his bookmarkId
        dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, quizId)?.let {
            // We can upload or download a statistic already saved
            if (it.bookmarkId == null || it.bookmarkId != bookmarkId) {
                // Remove older date if the date are different else we can't do sync with old values
                if (it.createdAt < createdAtTimestampInSec - ALLOWED_CREATED_TIME_DIFF_IN_SEC) {
                    // Example: a newest local createdAt of 1000 against an incoming 1040 gives
                    // 1000 < 1010, so answers and question scores are deleted. A local 1020 is
                    // within 30 s and is kept.
                    dbHelper.db.standardQuizUserAnswerDao().deleteUserAnswers(sectionId, quizId)
                    dbHelper.db.standardQuestionScoreDao().deleteScores(sectionId, quizId)
                }
            }
        }

        // ContentStatus is compared by order, so this step relies on END sorting above the earlier
        // statuses. A missing row counts as READY.
        val seenStatus: ContentStatus = dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, quizId)?.status ?: ContentStatus.READY
        // Only raises the status; a local status at or above END is left as it is.
        if (status == BookmarkStatus.done && seenStatus < ContentStatus.END) {
            // Quiz has been ended on bookmark but we didn't change the status for this quiz
            dbHelper.db.standardQuizStatusDao().insertOrUpdateQuizStatus(StandardQuizStatusDb(quizId, sectionId, ContentStatus.END))
        }

        // insert score
        val scoreFromSameTime = dbHelper.db.standardQuizScoreDao().getQuizScoreList(sectionId, quizId).find {
            (it.bookmarkId == null || it.bookmarkId == bookmarkId) &&
                    abs(createdAtTimestampInSec - it.createdAt) < ALLOWED_CREATED_TIME_DIFF_IN_SEC && it.score == score.userScore
        }
        // A matching row needs the same or no bookmark id, an age gap under 30 s (strictly) and an
        // equal user score. For example, local 1000 with score 8 matches an incoming 1029 with 8,
        // but not 1030. When a match is found its generatedId is reused; otherwise 0 is passed.
        val quizScoreDb = QuizScoreDb(
            generatedId = scoreFromSameTime?.generatedId ?: 0,
            sectionId = sectionId,
            score = score.userScore,
            maxScore = score.maxScore,
            successScore = score.successScore,
            standardQuizId = quizId,
            createdAt = createdAtTimestampInSec,
            bookmarkId = bookmarkId
        )
        // A row is written on every call and carries the bookmark id, tying the score to the
        // server entry.
        dbHelper.db.quizScoreDao().insertScore(quizScoreDb)
    }

    /**
     * Same three steps as saveStandardQuiz, run against the generated-quiz tables, with the score
     * keyed by generatedQuizId.
     */
    private fun saveMockExam(
        sectionId: Int,
        quizId: String,
        status: BookmarkStatus,
        bookmarkId: Int,
        score: Score,
        createdAtTimestampInSec: Long,
    ) {
        // If there is a new date saved for this quiz remove userAnswer and score from his bookmarkId
        dbHelper.db.generatedQuizScoreDao().getQuizLastScore(sectionId, quizId)?.let {
            // We can upload or download a statistic already saved
            if (it.bookmarkId == null || it.bookmarkId != bookmarkId) {
                // Remove older date if the date are different else we can't do sync with old values
                if (it.createdAt < createdAtTimestampInSec - ALLOWED_CREATED_TIME_DIFF_IN_SEC) {
                    dbHelper.db.generatedQuizUserAnswerDao().deleteUserAnswers(sectionId, quizId)
                    dbHelper.db.generatedQuestionScoreDao().deleteScores(sectionId, quizId)
                }
            }
        }

        val seenStatus: ContentStatus = dbHelper.db.generatedQuizStatusDao().getQuizStatus(sectionId, quizId)?.status ?: ContentStatus.READY
        // Here the status is written with insertQuizStatus, not the insert-or-update call used for
        // standard quizzes.
        if (status == BookmarkStatus.done && seenStatus < ContentStatus.END) {
            // Quiz has been ended on bookmark but we didn't change the status for this quiz
            dbHelper.db.generatedQuizStatusDao().insertQuizStatus(GeneratedQuizStatusDb(quizId, sectionId, ContentStatus.END))
        }

        // insert score
        val scoreFromSameTime = dbHelper.db.generatedQuizScoreDao().getQuizScoreList(sectionId, quizId).find {
            (it.bookmarkId == null || it.bookmarkId == bookmarkId) &&
                    abs(createdAtTimestampInSec - it.createdAt) < ALLOWED_CREATED_TIME_DIFF_IN_SEC && it.score == score.userScore
        }
        val quizScoreDb = QuizScoreDb(
            generatedId = scoreFromSameTime?.generatedId ?: 0,
            sectionId = sectionId,
            score = score.userScore,
            maxScore = score.maxScore,
            successScore = score.successScore,
            generatedQuizId = quizId,
            createdAt = createdAtTimestampInSec,
            bookmarkId = bookmarkId
        )
        dbHelper.db.quizScoreDao().insertScore(quizScoreDb)
    }

    /**
     * Same flow on the custom-quiz tables, keyed by customQuizId. status is nullable here; a null
     * status never equals done, so it leaves the seen status unchanged.
     */
    private fun saveSuddenDeath(
        sectionId: Int,
        quizId: String,
        status: BookmarkStatus?,
        bookmarkId: Int,
        score: Score,
        createdAtTimestampInSec: Long,
    ) {
        // If there is a new date saved for this quiz remove userAnswer and score from his bookmarkId
        dbHelper.db.customQuizScoreDao().getQuizLastScore(sectionId, quizId)?.let {
            // We can upload or download a statistic already saved
            if (it.bookmarkId == null || it.bookmarkId != bookmarkId) {
                // Remove older date if the date are different else we can't do sync with old values
                if (it.createdAt < createdAtTimestampInSec - ALLOWED_CREATED_TIME_DIFF_IN_SEC) {
                    dbHelper.db.customQuizUserAnswerDao().deleteUserAnswers(sectionId, quizId)
                    dbHelper.db.customQuestionScoreDao().deleteScores(sectionId, quizId)
                }
            }
        }

        val seenStatus: ContentStatus = dbHelper.db.customQuizStatusDao().getQuizStatus(sectionId, quizId)?.status ?: ContentStatus.READY
        if (status == BookmarkStatus.done && seenStatus < ContentStatus.END) {
            // Quiz has been ended on bookmark but we didn't change the status for this quiz
            dbHelper.db.customQuizStatusDao().insertQuizStatus(CustomQuizStatusDb(quizId, sectionId, ContentStatus.END))
        }

        // insert score
        val scoreFromSameTime = dbHelper.db.customQuizScoreDao().getQuizScoreList(sectionId, quizId).find {
            (it.bookmarkId == null || it.bookmarkId == bookmarkId) &&
                    abs(createdAtTimestampInSec - it.createdAt) < ALLOWED_CREATED_TIME_DIFF_IN_SEC && it.score == score.userScore
        }
        val quizScoreDb = QuizScoreDb(
            generatedId = scoreFromSameTime?.generatedId ?: 0,
            sectionId = sectionId,
            score = score.userScore,
            maxScore = score.maxScore,
            successScore = score.successScore,
            customQuizId = quizId,
            createdAt = createdAtTimestampInSec,
            bookmarkId = bookmarkId
        )
        dbHelper.db.quizScoreDao().insertScore(quizScoreDb)
    }

    /**
     * Returns progress changed since the last successful lesson download, or an empty list on any
     * exception.
     */
    private suspend fun downloadLessonList(
        examType: ExamType,
        useShortTimeOut: Boolean = false
    ): List<GetLessonProgressListQuery.LessonProgress> =
        withContext(Dispatchers.IO) {
            // Taken before the request, so server changes made while the request runs come after
            // the next "since" time instead of being skipped.
            val syncTimestamp = System.currentTimeMillis()
            try {
                graphQLService.downloadBookmarkLessonList(
                    examType,
                    Date(lastSuccessfulLessonDownloadTimestamp),
                    useShortTimeOut
                ).also {
                    // Saved only after the call returns. On failure the old timestamp stays, so
                    // the next attempt asks for the same range again.
                    lastSuccessfulLessonDownloadTimestamp = syncTimestamp
                }
            } catch (e: Exception) {
                // Exceptions from the query end here, so syncLessonsAndQuizzes and
                // downloadLessonsFromBookmark receive an empty list instead.
                emptyList()
            }
        }

    /**
     * Quiz counterpart of downloadLessonList, with its own timestamp and the same error handling.
     */
    private suspend fun downloadQuizList(
        examType: ExamType,
        useShortTimeOut: Boolean = false
    ): List<GetQuizProgressListQuery.QuizProgress> =
        withContext(Dispatchers.IO) {
            val syncTimestamp = System.currentTimeMillis()
            try {
                graphQLService.downloadBookmarkQuizList(
                    examType,
                    Date(lastSuccessfulQuizDownloadTimestamp),
                    useShortTimeOut
                ).also { lastSuccessfulQuizDownloadTimestamp = syncTimestamp }
            } catch (e: Exception) {
                emptyList()
            }
        }
}
