/*
 * Converts domain Exercise lists into ExerciseModel lists and stamps each model with its position
 * and the source list's total size. One method maps every exercise; the other maps only those at
 * the given indices.
 */
package com.garrino.examen.quiz.exercise

import com.garrino.examen.domain.quiz.model.Exercise

object ExerciseModelMapper {

    fun mapExerciseList(exerciseList: List<Exercise>) : List<ExerciseModel> {
        // mapIndexed supplies the zero-based position, so three exercises become models with
        // indexInQuiz 0, 1 and 2, each with quizExerciseCount 3.
        return exerciseList.mapIndexed { mapIndex, exercise ->
            with(exercise){
                ExerciseModel(
                    id,
                    text,
                    imageId,
                    imageUrl,
                    questionList,
                    explanation,
                    mapIndex,
                    exerciseList.size,
                    maxScore,
                    hasLatex,
                    userScore
                )
            }
        }
    }

    fun mapWrongExerciseList(exerciseList: List<Exercise>, wrongExerciseIndexList: List<Int>) : List<ExerciseModel> {
        // Output follows the order of wrongExerciseIndexList, and repeated indices give repeated
        // models. getOrNull with mapNotNull drops indices outside the list: indices [2, 5] on four
        // exercises give one model with indexInQuiz 2 and quizExerciseCount 4.
        return wrongExerciseIndexList.mapNotNull { mapIndex ->
            exerciseList.getOrNull(mapIndex)?.let{ exercise ->
                with(exercise){
                    ExerciseModel(
                        id,
                        text,
                        imageId,
                        imageUrl,
                        questionList,
                        explanation,
                        mapIndex,
                        exerciseList.size,
                        maxScore,
                        hasLatex,
                        userScore
                    )
                }
            }

        }
    }

}
