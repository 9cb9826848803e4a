/*
 * Gives callers one chapter's details for an exam type by delegating to the category repository.
 */
package com.garrino.examen.domain.revision.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.CategoryRepository

class GetChapterDetails(private val categoryRepository: CategoryRepository) {
    /**
     * Returns the repository flow unchanged.
     */
    suspend fun execute(examType: ExamType, chapterId: String) =
        categoryRepository.getChapterDetails(examType, chapterId)
}
