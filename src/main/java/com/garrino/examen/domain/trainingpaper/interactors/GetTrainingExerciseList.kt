/*
 * Returns the repository's flow of lessons for one exercise category within an exam type,
 * unchanged.
 */
package com.garrino.examen.domain.trainingpaper.interactors

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository
import kotlinx.coroutines.flow.Flow

class GetTrainingExerciseList(
    private val trainingPaperRepository: TrainingPaperRepository
) {
    /**
     * categoryId is forwarded as given and is not checked against the category list here.
     */
    suspend fun execute(examType: ExamType, categoryId: String): Flow<List<Lesson>> {
        return trainingPaperRepository.getTrainingExerciseList(examType, categoryId)
    }
}
