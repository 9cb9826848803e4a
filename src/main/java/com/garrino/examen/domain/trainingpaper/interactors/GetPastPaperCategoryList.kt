/*
 * Returns the repository's flow of past paper categories for an exam type unchanged, with no
 * filtering or mapping.
 */
package com.garrino.examen.domain.trainingpaper.interactors

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import kotlinx.coroutines.flow.Flow

class GetPastPaperCategoryList(
    private val trainingPaperRepository: TrainingPaperRepository
) {
    /**
     * Each emitted list may mix document and lesson past papers inside every category's
     * pastPaperList.
     */
    suspend fun execute(examType: ExamType): Flow<List<PastPaperCategory>> {
        return trainingPaperRepository.getPastPaperCategoryList(examType)
    }
}
