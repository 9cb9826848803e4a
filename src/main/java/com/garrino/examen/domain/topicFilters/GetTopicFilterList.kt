/*
 * Returns the category repository's flow of topic filter lists for an exam type unchanged, with no
 * filtering or mapping.
 */
package com.garrino.examen.domain.topicFilters

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.CategoryRepository
import kotlinx.coroutines.flow.Flow

class GetTopicFilterList(
    private val categoryRepository: CategoryRepository
) {
    /**
     * The suspend call must finish before the flow is returned, and each emission is a full list.
     */
    suspend fun execute(examType: ExamType): Flow<List<TopicFilter>> {
        return categoryRepository.getTopicFilterList(examType)
    }
}
