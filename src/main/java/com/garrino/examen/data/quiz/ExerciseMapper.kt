/*
 * Turns quiz and single-exercise GraphQL results into domain Exercise objects, with questions
 * mapped by QuestionMapper before the exercise fields are built. The list path filters and maps
 * each entry, then hands it to the private mapExercise. The single-exercise overload repeats the
 * same derivation inline on a different generated type.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.ExerciseQuery
import com.garrino.examen.data.QuizQuery
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.Exercise
import com.garrino.examen.domain.quiz.model.Question

/**
 * Maps GraphQL exercise data to domain Exercise; both public entry points derive comment,
 * max score, title and image by the same rules.
 */
object ExerciseMapper {

    fun mapExerciseList(
        exerciseList: List<QuizQuery.ExerciseListDatum?>?,
    ): List<Exercise> {
        // A null list gives an empty list, and null entries are dropped. Each surviving entry has
        // its questions mapped first, so the private overload receives a ready-made question list.
        return exerciseList?.filterNotNull()?.map { exercise ->
            val mappedQuestionList = QuestionMapper.mapQuizQueryQuestionList(
                questionList = exercise.questionsData
            )
            mapExercise(
                exercise = exercise,
                questionList = mappedQuestionList
            )
        } ?: emptyList()
    }

    /**
     * userScore defaults to null. The list path never passes it, so exercises built here carry no
     * user score.
     */
    private fun mapExercise(
        exercise: QuizQuery.ExerciseListDatum,
        questionList: List<Question<Answer>>,
        userScore: Float? = null,
    ): Exercise {
        // Joins the non-empty explanation texts with the separator, e.g. explanations "A", "" and
        // "B" give "A<br/>B". Null questionsData yields null, while all-empty explanations yield
        // an empty string.
        val comment = exercise.questionsData?.asSequence()
            ?.filterNotNull()
            ?.map { it.explanation.text }
            ?.filter { it.isNotEmpty() }
            ?.joinToString(EXERCISE_COMMENT_SEPARATOR)

        // The max score is the sum of each question's success score, e.g. 2.5 + 3 = 5.5, truncated
        // to 5 by toInt(); no questions gives 0.
        val maxScore = exercise.questionsData?.mapNotNull { it?.score?.success }?.sum() ?: 0f

        val firstQuestion = exercise.questionsData?.firstOrNull()
        // Only the first question decides whether the exercise counts as multiple choice.
        val isQcmQuestion = firstQuestion?.type == QuestionType.QCM_SINGLE
            || firstQuestion?.type == QuestionType.QCM_MULTIPLE
        // Falls back to the first question's text only when the exercise text is null or empty and
        // that question is QCM. Otherwise the exercise text is kept, even if it is empty.
        val title = if ((exercise.text.isNullOrEmpty()) && isQcmQuestion) {
            firstQuestion?.text
        } else {
            exercise.text
        }

        // Picks the first asset whose mime type starts with "image/" from the first question's
        // assets. It serves as a fallback for the exercise-level image.
        val image = exercise.questionsData?.firstOrNull()?.okulusAssets
            ?.firstOrNull { it?.mime?.startsWith("image/") == true }
        val exerciseImage = exercise.okulusAssets
            ?.firstOrNull { it?.mime?.startsWith("image/") == true }

        // The exercise image wins unless its URL is null or blank. Either way, URL and id come
        // from the same asset, so they never mix two assets.
        val imageJacketUrl: String?
        val imageId: String?

        if (exerciseImage?.s3swhUrl.isNullOrBlank()) {
            imageJacketUrl = image?.s3swhUrl
            imageId = image?._id
        } else {
            imageJacketUrl = exerciseImage?.s3swhUrl
            imageId = exerciseImage?._id
        }

        return Exercise(
            id = exercise._id,
            text = title,
            imageId = imageId,
            imageUrl = imageJacketUrl,
            questionList = questionList,
            explanation = comment,
            maxScore = maxScore.toInt(),
            hasLatex = exercise.containsLatex,
            userScore = userScore,
        )
    }

    /**
     * A null input gives null. The body mirrors the private overload but uses the ExerciseQuery
     * types, and userScore is always null.
     */
    fun mapExercise(
        nullableExercise: ExerciseQuery.Exercise?,
    ): Exercise? {
        return nullableExercise?.let { exercise ->
            val mappedQuestionList = QuestionMapper.mapExerciseQueryQuestionList(
                questionList = exercise.questionsData
            )
            val comment = exercise.questionsData?.asSequence()
                ?.filterNotNull()
                ?.map { it.explanation.text }
                ?.filter { it.isNotEmpty() }
                ?.joinToString(EXERCISE_COMMENT_SEPARATOR)

            // Computed the same way as the list path, so the result is truncated by toInt() below.
            val maxScore = exercise.questionsData?.mapNotNull { it?.score?.success }?.sum() ?: 0f

            val firstQuestion = exercise.questionsData?.firstOrNull()
            val isQcmQuestion = firstQuestion?.type == QuestionType.QCM_SINGLE
                || firstQuestion?.type == QuestionType.QCM_MULTIPLE
            val title = if ((exercise.text.isNullOrEmpty()) && isQcmQuestion) {
                firstQuestion?.text
            } else {
                exercise.text
            }

            val image =
                exercise.questionsData?.firstOrNull()?.okulusAssets?.firstOrNull { it?.mime?.startsWith("image/") == true }
            val exerciseImage = exercise.okulusAssets
                ?.firstOrNull { it?.mime?.startsWith("image/") == true }

            val imageJacketUrl: String?
            val imageId: String?

            if (exerciseImage?.s3swhUrl.isNullOrBlank()) {
                imageJacketUrl = image?.s3swhUrl
                imageId = image?._id
            } else {
                imageJacketUrl = exerciseImage?.s3swhUrl
                imageId = exerciseImage?._id
            }
            Exercise(
                id = exercise._id,
                text = title,
                imageId = imageId,
                imageUrl = imageJacketUrl,
                questionList = mappedQuestionList,
                explanation = comment,
                maxScore = maxScore.toInt(),
                hasLatex = exercise.containsLatex,
                userScore = null,
            )
        }
    }

    /**
     * Inserted between explanations, so the joined comment is meant to be rendered as HTML.
     */
    private const val EXERCISE_COMMENT_SEPARATOR = "<br/>"
}
