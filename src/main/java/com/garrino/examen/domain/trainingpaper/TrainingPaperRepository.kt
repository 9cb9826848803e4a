/*
 * Declares the data source behind the training-paper interactors: a past paper file looked up by
 * okulusId, and per-exam-type flows of past paper categories and exercise categories.
 */
package com.garrino.examen.domain.trainingpaper

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import kotlinx.coroutines.flow.Flow

interface TrainingPaperRepository {
    suspend fun getDocumentPastPaperFile(okulusId: String): String
    suspend fun getPastPaperCategoryList(examType: ExamType): Flow<List<PastPaperCategory>>
    suspend fun getTrainingExerciseCategoryList(examType: ExamType): Flow<List<ExerciseCategory>>
    /**
     * Gives the lessons of one exercise category, chosen by its id within the exam type.
     */
    suspend fun getTrainingExerciseList(
        examType: ExamType,
        categoryId: String
    ): Flow<List<Lesson>>
}
