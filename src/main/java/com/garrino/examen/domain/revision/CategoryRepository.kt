/*
 * Suspending contract that exposes revision content for an exam type as flows: the top-level
 * topics, the children of a parent category, one chapter's quizzes, lessons and sub-chapters, and
 * the topic filters. Callers first suspend to obtain a flow, then collect it to get the values.
 */
package com.garrino.examen.domain.revision

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.model.CategoryListWithParentName
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.domain.topicFilters.TopicFilter
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    suspend fun getTopicList(
        examType: ExamType,
        mustContainQuiz: Boolean,
        includeAfnic: Boolean
    ): Flow<CategoryListWithParentName>

    suspend fun getCategoryList(
        examType: ExamType,
        parentCategoryId: String,
        mustContainQuiz: Boolean
    ): Flow<CategoryListWithParentName>

    suspend fun getChapterDetails(
        examType: ExamType,
        chapterId: String
    ): Flow<ChapterDetails>

    suspend fun getTopicFilterList(examType: ExamType): Flow<List<TopicFilter>>
}
