/*
 * Returns the flow of child categories under a parent category; mustContainQuiz is false when a
 * caller leaves it out.
 */
package com.garrino.examen.domain.revision.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.CategoryRepository

class GetCategoryList(private val categoryRepository: CategoryRepository) {
    suspend fun execute(examType: ExamType, parentCategoryId: String, mustContainQuiz: Boolean = false) =
        categoryRepository.getCategoryList(examType, parentCategoryId, mustContainQuiz)
}
