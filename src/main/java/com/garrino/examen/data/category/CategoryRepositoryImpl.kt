/*
 * Builds category data for an exam type by combining remote category trees from the GraphQL
 * service with user progress stored in the local user database. Each public method asks the
 * section repository for a root category or section name, gets a Flow of category nodes, and maps
 * every emission into domain models. Children that are not available on mobile or not published
 * are filtered out along the way. Local progress rows are looked up by a section id resolved from
 * the exam type's database name. Chapter details first trigger a bookmark download so those rows
 * are as fresh as the sync allows.
 */
package com.garrino.examen.data.category

import android.content.Context
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.lesson.LessonShortMapper
import com.garrino.examen.data.quiz.QuizShortMapper
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.bookmark.BookmarkRepository
import com.garrino.examen.domain.revision.CategoryRepository
import com.garrino.examen.domain.revision.model.CategoryListWithParentName
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.domain.revision.model.SubChapter
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.examen.domain.topicFilters.TopicFilter
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Keeps no results between calls: each method asks the GraphQL service again, and the two lazy
 * helpers are the only state held.
 */
class CategoryRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphQLService,
    private val sectionRepository: SectionRepository,
    private val bookmarkRepository: BookmarkRepository,
) : CategoryRepository {

    /**
     * Fetched on first use, not at construction, and reused for every section id and progress
     * lookup below.
     */
    private val dbHelper by lazy {
        UserDatabaseHelper.getInstance(context)
    }

    /**
     * Built once on first use and shared by getTopicList and getCategoryList.
     */
    private val categoryShortMapper: CategoryShortMapper by lazy {
        CategoryShortMapper(context)
    }

    /**
     * Returns an empty list, not an error, when the root node or its children are missing, unlike
     * the other two list methods.
     */
    override suspend fun getTopicFilterList(examType: ExamType): Flow<List<TopicFilter>> = withContext(Dispatchers.IO) {
        // withContext covers only building the flow; the map lambdas and anything they call run
        // later, in the context where the flow is collected.
        graphQLService.getCategoryList(sectionRepository.getRootCategoryId(examType)).map {
            it?.childrensData?.filterNotNull()
                ?.filter {
                    // A child qualifies if it has any lesson, quiz or subcategory entry at all,
                    // whatever their status.
                    it.platformAvailability.mobile == Availability.AVAILABLE &&
                        it.status == Status.PUBLISHED &&
                        (it.lessons?.isNotEmpty() == true || it.quizzes?.isNotEmpty() == true || it.childrensData?.isNotEmpty() == true)
                }
                ?.map {
                    // The class choice check only pre-sets isSelected here; it does not remove the
                    // topic as it does in getTopicList.
                    TopicFilter(
                        topicId = it._id,
                        topicName = it.title ?: "",
                        isSelected = sectionRepository.isCategoryCompatibleWithClassChoice(it._id),
                    )
                }
                ?: emptyList()
        }
    }

    override suspend fun getTopicList(
        examType: ExamType,
        mustContainQuiz: Boolean,
        includeAfnic: Boolean,
    ): Flow<CategoryListWithParentName> = withContext(Dispatchers.IO) {
        // The root id is resolved once per call, while the section id below is read again on every
        // emission.
        val categoryId = sectionRepository.getRootCategoryId(examType)
        graphQLService.getCategoryList(categoryId).map {
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
            // A null node or a node without childrensData makes the flow throw
            // IllegalStateException to its collector; children the mapper returns null for are
            // skipped, and countRootContents is false here.
            CategoryListWithParentName(
                parentName = it?.title ?: "",
                categoryList = it?.childrensData?.filterNotNull()
                    ?.filter {
                        // Stricter than getCategoryList: a child needs at least one PUBLISHED
                        // lesson, quiz or subcategory, so a category whose only lesson has another
                        // status is dropped here but kept there. Children failing the class choice
                        // check are removed, and the child with this slug is removed unless
                        // includeAfnic is true.
                        it.platformAvailability.mobile == Availability.AVAILABLE &&
                            it.status == Status.PUBLISHED &&
                            (it.lessons?.any { it?.status == Status.PUBLISHED } == true ||
                                it.quizzes?.any { it?.status == Status.PUBLISHED } == true ||
                                it.childrensData?.any { it?.status == Status.PUBLISHED } == true) &&
                            (includeAfnic || it.slug != "maitriser-ton-identite-numerique") &&
                            sectionRepository.isCategoryCompatibleWithClassChoice(it._id)
                    }
                    ?.mapNotNull { categoryShortMapper.mapCategoryShort(it, sectionId, mustContainQuiz, countRootContents = false) } ?: throw IllegalStateException("Could not find category $categoryId"),
            )
        }
    }

    /**
     * Same shape as getTopicList but for any parent id, with the looser non-empty content check,
     * no class choice or slug filtering, and countRootContents set to true.
     */
    override suspend fun getCategoryList(
        examType: ExamType,
        parentCategoryId: String,
        mustContainQuiz: Boolean,
    ): Flow<CategoryListWithParentName> = withContext(Dispatchers.IO) {
        graphQLService.getCategoryList(parentCategoryId).map {
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
            CategoryListWithParentName(
                parentName = it?.title ?: "",
                categoryList = it?.childrensData?.filterNotNull()
                    ?.filter {
                        it.platformAvailability.mobile == Availability.AVAILABLE &&
                            it.status == Status.PUBLISHED &&
                            (it.lessons?.isNotEmpty() == true ||
                                it.quizzes?.isNotEmpty() == true ||
                                it.childrensData?.isNotEmpty() == true)
                    }
                    ?.mapNotNull { categoryShortMapper.mapCategoryShort(it, sectionId, mustContainQuiz, countRootContents = true) } ?: throw IllegalStateException("Could not find category $parentCategoryId"),
            )
        }
    }

    /**
     * Bookmarked lessons and quizzes are downloaded first with short timeouts, so the local status,
     * answer and score rows read below reflect the latest sync. The two downloads run in parallel
     * and awaitAll waits for both; any failure is only logged, so the chapter still loads from
     * whatever local data exists.
     */
    override suspend fun getChapterDetails(examType: ExamType, chapterId: String): Flow<ChapterDetails> = withContext(Dispatchers.IO) {
        // Only the sync is guarded; errors from the chapter query itself still reach the caller.
        try {
            // On lance la synchro des favoris avant la récupération du chapitre.
            awaitAll(
                async { bookmarkRepository.downloadLessonsFromBookmark(examType, useShortTimeOut = true) },
                async { bookmarkRepository.downloadQuizzesFromBookmark(examType, useShortTimeOut = true) },
            )
        } catch (throwable: Throwable) {
            // Erreur ignorée : on la logue quand même
            log(TAG, "Error in bookmark sync before getting chapter details", throwable)
        }

        // The chapter query runs whether or not the sync above succeeded.
        graphQLService.getChapterDetails(chapterId).map { category ->
            if (category == null) {
                // A missing chapter fails the flow at collection time rather than emitting an
                // empty ChapterDetails.
                throw IllegalStateException("Could not find chapter $chapterId")
            }
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
            // Direct quizzes and lessons need only PUBLISHED status, while sub-chapters must also
            // be available on mobile; one level of sub-chapters is built, and their own
            // childrensData is ignored.
            ChapterDetails(
                id = category._id,
                name = category.title ?: "",
                quizList = category.quizzes
                    ?.filterNotNull()
                    ?.filter { it.status == Status.PUBLISHED }
                    ?.map { quiz ->
                        val quizStatus = dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, quiz._id)
                        // True when at least one stored answer exists for this quiz in the
                        // section.
                        val hasAnswers = !dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId, quiz._id).isEmpty()
                        // Null when no score row exists for this quiz in the section.
                        val lastScore = dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, quiz._id)?.score
                        // Each quiz costs three DAO queries, and the chapter id is passed as its
                        // parent.
                        QuizShortMapper.mapToQuizShort(quiz, category._id, quizStatus, lastScore, hasAnswers)
                    } ?: emptyList(),
                lessonList = category.lessons
                    ?.filterNotNull()
                    ?.filter { it.status == Status.PUBLISHED }
                    ?.map { lesson ->
                        val lessonStatus = dbHelper.db.lessonStatusDao().getLessonStatus(sectionId, lesson._id)
                        // The lesson status comes from the same section id, so progress stored
                        // under another section is not seen.
                        LessonShortMapper.mapLessonShort(lesson, lessonStatus)
                    } ?: emptyList(),
                subChapterList = category.childrensData
                    ?.filterNotNull()
                    ?.filter { it.platformAvailability.mobile == Availability.AVAILABLE && it.status == Status.PUBLISHED }
                    ?.map { subChapter ->
                        SubChapter(
                            id = subChapter._id,
                            name = subChapter.title ?: "",
                            quizList = subChapter.quizzes
                                ?.filterNotNull()
                                ?.filter { it.status == Status.PUBLISHED }
                                ?.map { quiz ->
                                    val quizStatus = dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, quiz._id)
                                    val hasAnswers = !dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId, quiz._id).isEmpty()
                                    val lastScore = dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, quiz._id)?.score
                                    // Sub-chapter quizzes get the sub-chapter id as parent, not
                                    // the chapter id, with the same three lookups.
                                    QuizShortMapper.mapToQuizShort(quiz, subChapter._id, quizStatus, lastScore, hasAnswers)
                                } ?: emptyList(),
                            lessonList = subChapter.lessons
                                ?.filterNotNull()
                                ?.filter { it.status == Status.PUBLISHED }
                                ?.map { lesson ->
                                    val lessonStatus = dbHelper.db.lessonStatusDao().getLessonStatus(sectionId, lesson._id)
                                    // Lessons and quizzes with a null entry in the remote list are
                                    // dropped before any database read.
                                    LessonShortMapper.mapLessonShort(lesson, lessonStatus)
                                } ?: emptyList(),
                        )
                    } ?: emptyList(),
            )
        }
    }

    companion object {
        /**
         * Log tag for the bookmark sync failure in getChapterDetails.
         */
        private const val TAG = "CategoryRepositoryImpl"
    }
}
