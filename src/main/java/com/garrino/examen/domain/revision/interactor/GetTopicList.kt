/*
 * Returns the top-level topic flow; when callers leave out mustContainQuiz or includeAfnic, false
 * is passed for each.
 */
package com.garrino.examen.domain.revision.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.CategoryRepository

class GetTopicList(private val categoryRepository: CategoryRepository) {
    suspend fun execute(examType: ExamType, mustContainQuiz: Boolean = false, includeAfnic: Boolean = false) =
        categoryRepository.getTopicList(examType, mustContainQuiz, includeAfnic)
}
