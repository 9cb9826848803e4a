package com.garrino.userlearningdatastorage.entities

/**
 * @property generatedId
 *      generated id of the row
 *
 * @property sectionId
 *      id of the section
 *
 * @property questionId
 *      id of the question
 *
 * @property exerciseId
 *      id of the exercise
 *
 * @property score
 *      score value for the question
 *
 * @property standardQuizId
 *      id of the standard quiz
 *
 * @property generatedQuizId
 *      id of the generated quiz
 *
 * @property customQuizId
 *      id of the custom quiz
 */
data class QuestionScoreDb (
    val generatedId: Int,
    val sectionId: Int,
    val questionId: String,
    val exerciseId: String?,
    val score: Float,
    val standardQuizId: String? = null,
    val generatedQuizId: String? = null,
    val customQuizId: String? = null,
){
    /**
     * Column names for question_score; generatedId maps to the "id" column, not "generated_id", so
     * a renamed property does not rename the column.
     */
    companion object {
        const val TABLE = "question_score"
        const val ID = "id"
        const val SECTION_ID = "section_id"
        const val QUESTION_ID = "question_id"
        const val T_QUESTION_ID = "$TABLE.$QUESTION_ID"
        const val EXERCISE_ID = "exercise_id"
        const val SCORE = "score"
        const val STANDARD_QUIZ_ID = "standard_quiz_id"
        const val GENERATED_QUIZ_ID = "generated_quiz_id"
        /**
         * Only one of the standard, generated or custom quiz id columns is expected to be set per
         * row, and the others default to null.
         */
        const val CUSTOM_QUIZ_ID = "custom_quiz_id"
        const val CREATED_AT = "created_at"
    }
}
