/*
 * Returns the repository's flow of training exercise categories for an exam type unchanged,
 * without filtering or mapping.
 */
package com.garrino.examen.domain.trainingpaper.interactors

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import kotlinx.coroutines.flow.Flow

class GetTrainingExerciseCategoryList(
    private val trainingPaperRepository: TrainingPaperRepository
) {
    /**
     * Each category's id is the value later passed as categoryId to fetch that category's
     * exercises.
     */
    suspend fun execute(examType: ExamType): Flow<List<ExerciseCategory>> {
        return trainingPaperRepository.getTrainingExerciseCategoryList(examType)
    }
}
