/*
 * Combines lesson content from the GraphQL service with the user's progress stored in the local
 * database. getLesson turns each emitted lesson query into a domain Lesson and attaches its
 * published related quizzes, each with its last score, stored status and a flag for saved answers.
 * setStatus writes a lesson's progress locally and then asks the bookmark repository to upload.
 * Both methods first resolve a section id from the exam type through the section repository, so
 * every stored score, status and answer is keyed by that section.
 */
package com.garrino.examen.data.lesson

import android.content.Context
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.quiz.QuizShortMapper
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.bookmark.BookmarkRepository
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.lesson.model.LessonStatus
import com.garrino.examen.domain.lesson.repository.LessonRepository
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LessonRepositoryImpl(
    context: Context,
    private val graphQLService: GraphQLService,
    internal val sectionRepository: SectionRepository,
    private val bookmarkRepository: BookmarkRepository
) : LessonRepository {

    /**
     * Created on first access only; the lazy lambda keeps the constructor's context to build the
     * helper then.
     */
    internal val dbHelper: UserDatabaseHelper by lazy { UserDatabaseHelper.getInstance(context) }

    override suspend fun getLesson(examType: ExamType, lessonId: String): Flow<Lesson> =
        withContext(Dispatchers.IO) {
            // Every emission is mapped separately; a null query or a lesson the mapper cannot
            // build throws IllegalStateException inside the flow, so collectors receive an error
            // instead of an empty value.
            graphQLService.getLesson(lessonId).map { lessonQuery ->
                lessonQuery?.let {
                    val sectionId =
                        dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))

                    // Null activity data gives an empty quiz list; activities whose onQuiz is null
                    // or whose quiz is not PUBLISHED are dropped before any database lookup.
                    val relatedQuiz = it.relatedActivitiesData?.filterNotNull()
                        ?.filter { activityItem ->
                            activityItem.onQuiz?.status == Status.PUBLISHED
                        }?.mapNotNull { activityItem ->
                            activityItem.onQuiz?.let { relatedQuizQuery ->
                                val quizScore = dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, relatedQuizQuery._id)?.score
                                val quizStatus =
                                    dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, relatedQuizQuery._id)

                                val answerList = dbHelper.db.standardQuizUserAnswerDao()
                                    .getAnswerList(sectionId, relatedQuizQuery._id)
                                // Any stored answer for this section and quiz makes the flag true;
                                // an empty list leaves it false.
                                val hasUnfinishedQuiz = answerList.isNotEmpty()

                                QuizShortMapper.mapRelatedQuiz(relatedQuizQuery, quizStatus ,quizScore, hasUnfinishedQuiz)
                            }
                        } ?: emptyList()

                    LessonMapper.mapLesson(
                        it,
                        relatedQuiz
                    )
                        ?: throw IllegalStateException("Could not find lesson $lessonId")
                }
                    ?: throw IllegalStateException("Could not find lesson $lessonId")
            }
        }

    override suspend fun setStatus(examType: ExamType, lessonId: String, status: LessonStatus) =
        withContext(Dispatchers.IO) {
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))

            // The when is exhaustive over LessonStatus, so a new domain status will not compile
            // until it gets a storage mapping here.
            val statusDb = when (status) {
                LessonStatus.READY -> ContentStatus.READY
                LessonStatus.IN_PROGRESS -> ContentStatus.PROGRESS
                LessonStatus.DONE -> ContentStatus.END
            }
            val lessonStatus =
                dbHelper.db.lessonStatusDao().getLessonStatus(sectionId, lessonId)
            // With no stored row the status is inserted; with a row already at END nothing is
            // written, so setting IN_PROGRESS on a finished lesson leaves it at END.
            if (lessonStatus == null) {
                dbHelper.db.lessonStatusDao().insertLessonStatus(
                    LessonStatusDb(
                        lessonId = lessonId, sectionId = sectionId, status = statusDb
                    )
                )
            } else if (lessonStatus.status != ContentStatus.END) {
                // A finished lesson keeps its DONE status
                dbHelper.db.lessonStatusDao().updateLessonStatus(
                    LessonStatusDb(
                        lessonId = lessonId, sectionId = sectionId, status = statusDb
                    )
                )
            }
            // Runs after every call, even when the END rule skipped the write.
            bookmarkRepository.uploadLessonsAndQuizzesOnBookmark(examType);
        }
}
