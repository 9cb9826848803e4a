package com.garrino.examen.domain.revision.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.CategoryRepository

class GetChapterDetails(private val categoryRepository: CategoryRepository) {
    /**
     * Returns the repository flow unchanged; it may emit null for a chapter.
     */
    suspend fun execute(examType: ExamType, chapterId: String) =
        categoryRepository.getChapterDetails(examType, chapterId)
}
