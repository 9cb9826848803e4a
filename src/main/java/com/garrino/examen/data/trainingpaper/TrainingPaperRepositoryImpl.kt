/*
 * Builds past-paper and training-exercise lists for an exam type, and downloads PDF papers to the
 * external cache. Category trees and paper lists come from the GraphQL service. Child categories
 * are filtered, and each paper is mapped into a domain model. Each category gets its own flow, and
 * these flows are combined so the result re-emits whenever any category's list emits. Quiz
 * progress for related quizzes is read from the user learning database, keyed by a section id
 * resolved from the exam type's section database name.
 */
package com.garrino.examen.data.trainingpaper

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.garrino.examen.data.CategoryListQuery
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.TrainingPapersQuery
import com.garrino.examen.data.quiz.QuizShortMapper
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository
import com.garrino.examen.domain.trainingpaper.model.DocumentPastPaper
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import com.garrino.examen.domain.trainingpaper.model.LessonPastPaper
import com.garrino.examen.domain.trainingpaper.model.PastPaper
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import com.garrino.examen.domain.trainingpaper.model.PastPaperType
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.garrino.examen.data.type.PastPaperType as ApiPastPaperType

class TrainingPaperRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphQLService,
    private val sectionRepository: SectionRepository
) : TrainingPaperRepository {

    /**
     * Created on first access, so building the repository does not open the user database.
     */
    private val dbHelper: UserDatabaseHelper by lazy { UserDatabaseHelper.getInstance(context) }
    private val documentPastPaperDownloadService: DocumentPastPaperDownloadService by lazy {
        DocumentPastPaperDownloadService(
            context
        )
    }

    /**
     * The root category is fetched network-first, and a null result throws. The section id is
     * resolved once and shared by every category's mapping.
     */
    override suspend fun getPastPaperCategoryList(examType: ExamType): Flow<List<PastPaperCategory>> =
        withContext(Dispatchers.IO) {
            val category = graphQLService.getCategoryListNetworkFirst(sectionRepository.getRootCategoryId(examType))
                ?: error("Cannot get topic list")
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))

            // A null childrensData becomes an empty list through orEmpty, so this method emits an
            // empty list instead of throwing.
            val topicList = category.availableCategories()
                ?.map { category ->
                    val result = graphQLService.getTrainingPaperList(category._id, true)

                    val mappedPastPapers = result
                        .map { paperList ->
                            paperList.mapNotNull { paper -> mapPastPaper(paper, sectionId) }
                        }
                        .map { pastPaperList ->
                            PastPaperCategory(
                                id = category._id,
                                name = category.title,
                                imageUrl = category.imageUrl(),
                                pastPaperList = ArrayList(pastPaperList)
                            )
                        }

                    mappedPastPapers
                }
                .orEmpty()

            // The early return gives the caller a single empty list instead of relying on combine
            // over zero flows.
            if (topicList.isEmpty()) {
                return@withContext flowOf(emptyList())
            }

            // combine emits only after every category flow has emitted once, and then again on
            // each later emission; the array keeps category order. Categories whose papers were
            // all rejected by mapPastPaper are dropped here.
            combine(topicList) { it.toList() }
                .map { list -> list.filter { it.pastPaperList.isNotEmpty() } }
        }

    /**
     * Unlike the past-paper list, a missing childrensData throws here instead of emitting an empty
     * list.
     */
    override suspend fun getTrainingExerciseCategoryList(examType: ExamType): Flow<List<ExerciseCategory>> = withContext(Dispatchers.IO) {
        val category = graphQLService.getCategoryListNetworkFirst(sectionRepository.getRootCategoryId(examType))
            ?: error("Cannot get topic list")

        val categoryList = category.availableCategories()
            ?: error("Cannot get topic list")

        val topicList = categoryList
            .map { category ->
                graphQLService.getTrainingPaperList(category._id, false).map { exerciseList ->
                    val hasExercise = exerciseList.isNotEmpty()
                    // Only the raw list size is checked, so a category is kept even if mapLesson
                    // would later reject all of its papers.
                    if (hasExercise) {
                        ExerciseCategory(
                            id = category._id,
                            name = category.title,
                            imageUrl = category.imageUrl()
                        )
                    } else {
                        null
                    }
                }
            }

        if (topicList.isEmpty()) {
            return@withContext flowOf(emptyList())
        }

        // Empty categories arrive as null and are removed, keeping the order of the remaining
        // ones.
        combine(topicList) { it.filterNotNull() }
    }

    /**
     * Papers without html are dropped, because mapLesson returns null for them.
     */
    override suspend fun getTrainingExerciseList(examType: ExamType, categoryId: String): Flow<List<Lesson>> {
        return withContext(Dispatchers.IO) {
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))

            graphQLService.getTrainingPaperList(categoryId, false)
                .map { paperList ->
                    paperList.mapNotNull { paper -> mapLesson(paper, sectionId) }
                }
        }
    }

    /**
     * The returned path must match the file name built in writeResponseBodyToDisk. A failed write
     * throws instead of returning a path.
     */
    override suspend fun getDocumentPastPaperFile(okulusId: String): String = withContext(Dispatchers.IO) {
        val body = documentPastPaperDownloadService.downloadDocumentPastPaper(okulusId)

        val result = body.writeResponseBodyToDisk(okulusId)
        if (result) {
            "${context.externalCacheDir}${File.separator}$okulusId.pdf"
        } else {
            throw Exception("error write pdf $okulusId")
        }
    }

    /**
     * A child is kept only if it is available on mobile, is published, is not the excluded slug,
     * and is compatible with the class choice. The result is null only when childrensData is null.
     */
    private fun CategoryListQuery.Category.availableCategories(): List<CategoryListQuery.ChildrensDatum>? {
        return this.childrensData
            ?.filterNotNull()
            ?.filter {
                it.platformAvailability.mobile == Availability.AVAILABLE &&
                    it.status == Status.PUBLISHED &&
                    it.slug != "maitriser-ton-identite-numerique" &&
                    sectionRepository.isCategoryCompatibleWithClassChoice(it._id)
            }
    }

    /**
     * Takes the first asset whose mime type starts with "image/", or null if there is none.
     */
    private fun CategoryListQuery.ChildrensDatum.imageUrl(): String? {
        return okulusAssets?.find { it?.mime?.startsWith("image/") == true }?.s3swhUrl
    }

    @VisibleForTesting
    internal fun mapPastPaper(trainingPaper: TrainingPapersQuery.Data1, sectionId: Int): PastPaper? {
        // Papers with a null or unmapped type are rejected before their content is examined.
        val type = trainingPaper.type.mapPaperType() ?: return null

        val asset = trainingPaper.document?.okulusAsset

        // The PDF branch wins: a published paper with a PDF asset and a non-blank id becomes a
        // document paper even if it also has html.
        return if (asset != null &&
            asset.mime == "application/pdf" &&
            asset._id.isNotBlank() &&
            trainingPaper.status == Status.PUBLISHED
        ) {
            DocumentPastPaper(
                name = trainingPaper.title,
                type = type,
                year = trainingPaper.year,
                isPremium = trainingPaper.accessType == AccessType.PREMIUM,
                okulusId = asset._id
            )
        } else if (!trainingPaper.html.isNullOrBlank() && trainingPaper.status == Status.PUBLISHED) {
            // html is non-blank on this branch, so mapLesson's null return for missing html cannot
            // happen here. The let only guards its nullable type.
            val lesson = mapLesson(trainingPaper, sectionId)
            lesson?.let {
                LessonPastPaper(
                    name = trainingPaper.title,
                    type = type,
                    year = trainingPaper.year,
                    isPremium = trainingPaper.accessType == AccessType.PREMIUM,
                    lesson = it
                )
            }
        } else {
            // Unpublished papers, and papers with neither a usable PDF nor html, map to null and
            // are removed by the caller's mapNotNull.
            null
        }
    }

    @VisibleForTesting
    internal fun mapLesson(trainingPaper: TrainingPapersQuery.Data1, sectionId: Int): Lesson? {
        // Non-quiz activities are skipped. Each related quiz costs three database reads, and these
        // run even when the missing-html check below then returns null.
        val relatedQuizList = trainingPaper.relatedActivitiesData
            ?.filterNotNull()
            ?.mapNotNull { activity ->
                val relatedQuiz = activity.onQuiz ?: return@mapNotNull null
                val score = dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, relatedQuiz._id)?.score
                val status = dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, relatedQuiz._id)
                val hasAnswers = dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId, relatedQuiz._id).isNotEmpty()

                QuizShortMapper.mapRelatedQuiz(relatedQuiz, status, score, hasAnswers)
            }
            .orEmpty()

        // html is the lesson content, so a paper without it yields no lesson.
        val html = trainingPaper.html ?: return null

        // Only links whose media provider is exactly "YouTube" contribute URLs, and null URLs are
        // dropped.
        val videoUrlList = trainingPaper.assetLinks
            ?.filter { it?.media?.provider == "YouTube" }
            ?.map { it?.media?.url }
            ?.filterNotNull()
            .orEmpty()
        // Takes the first asset whose mime type starts with "audio/", or null if there is none.
        val audioUrl = trainingPaper.okulusAssets?.find { it?.mime?.startsWith("audio/") == true }?.s3swhUrl

        return Lesson(
            id = trainingPaper._id,
            name = trainingPaper.title,
            content = html,
            videoUrlList = videoUrlList,
            audioUrl = audioUrl,
            isPremiumAccess = trainingPaper.accessType == AccessType.PREMIUM,
            relatedQuizList = relatedQuizList
        )
    }

    /**
     * Null and any other API type map to null, which makes mapPastPaper reject the paper.
     */
    private fun ApiPastPaperType?.mapPaperType(): PastPaperType? = when (this) {
        ApiPastPaperType.PAPER -> PastPaperType.SUBJECT
        ApiPastPaperType.CORRECTED_PAPER -> PastPaperType.SUBJECT_AND_CORRECTION
        ApiPastPaperType.CORRECTION -> PastPaperType.CORRECTION
        else -> null
    }

    /**
     * Copies the body into externalCacheDir/<name>.pdf and returns true on success. An IOException
     * during the copy deletes the partial file and returns false. The outer catch handles
     * IOExceptions thrown while closing the streams in finally.
     */
    private fun ResponseBody.writeResponseBodyToDisk(name: String): Boolean {
        try {
            val storageDir = "${context.externalCacheDir}${File.separator}"
            val outputFile = File("$storageDir$name.pdf")
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                // OkHttp reports -1 when the length is unknown; the value is only used in the
                // progress log.
                val fileSize = this.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = this.byteStream()
                outputStream = FileOutputStream(outputFile)

                while (true) {
                    val read = inputStream.read(fileReader)
                    // A read of -1 marks the end of the stream; any other count is written
                    // exactly, so a short last chunk is not padded.
                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()

                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()
                // finally still runs after this return, so both streams are closed before the
                // caller sees true.
                return true
            } catch (e: IOException) {
                outputFile.delete()

                return false
            } finally {
                // Either stream may still be null if opening failed, hence the safe calls.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }
    }

    companion object {
        /**
         * Used as the log tag for download progress.
         */
        private val TAG = "TrainingPaperRepositoryImpl"
    }
}
