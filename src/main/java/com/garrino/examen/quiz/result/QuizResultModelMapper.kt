/*
 * Converts a domain QuizResult into the QuizResultModel used by the result screen. Scalar fields
 * are copied unchanged, and exercise conversion is delegated to ExerciseModelMapper.
 */
package com.garrino.examen.quiz.result

import com.garrino.examen.domain.quiz.model.QuizResult
import com.garrino.examen.quiz.exercise.ExerciseModelMapper

object QuizResultModelMapper {

    /**
     * wrongQuestionList is built from the same exerciseList plus wrongExerciseIndexList, so both
     * model lists come from one source list.
     */
    fun mapQuizResult(quizResult: QuizResult): QuizResultModel =
        QuizResultModel(
            quizResult.quizId,
            quizResult.quizType,
            quizResult.quizTitle,
            quizResult.maxScore,
            quizResult.userScore,
            quizResult.successScore,
            ExerciseModelMapper.mapExerciseList(quizResult.exerciseList),
            ExerciseModelMapper.mapWrongExerciseList(
                quizResult.exerciseList,
                quizResult.wrongExerciseIndexList
            ),
            quizResult.isPremiumAccess,
            quizResult.generatedQuizConfig,
            quizResult.nextQuiz,
            quizResult.isAfnic
        )
}
