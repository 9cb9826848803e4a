package com.garrino.userlearningdatastorage.entities

/**
 * @property generatedId
 *      generated id of the row
 *
 * @property sectionId
 *      id of the section
 *
 * @property score
 *      score value for the quiz
 *
 * @property maxScore
 *      maximum score value for the quiz
 *
 * @property successScore
 *      required score value to get quiz success
 *
 * @property standardQuizId
 *      id of the standard quiz
 *
 * @property generatedQuizId
 *      id of the generated quiz
 *
 * @property customQuizId
 *      id of the custom quiz
 *
 * @property createdAt
 *      timestamp in seconds
 *
 * @property bookmarkId
 *      id of the related bookmark
 */
data class QuizScoreDb (
    val generatedId: Int,
    val sectionId: Int,
    val score: Float,
    val maxScore: Float?,
    val successScore: Float?,
    val standardQuizId: String? = null,
    val generatedQuizId: String? = null,
    val customQuizId: String? = null,
    val createdAt: Long = System.currentTimeMillis() / 1000,
    val bookmarkId: Int? = null,
) {

    /**
     * Column names for quiz_score; created_at holds seconds, not milliseconds, unlike
     * last_local_update in lesson_status, so comparing the two needs a factor of 1000.
     */
    companion object {
        const val TABLE = "quiz_score"
        const val ID = "id"
        const val SECTION_ID = "section_id"
        const val SCORE = "score"
        const val QUIZ_ID = "quiz_id"
        const val MAX_SCORE = "max_score"
        const val SUCCESS_SCORE = "success_score"
        const val STANDARD_QUIZ_ID = "standard_quiz_id"
        const val GENERATED_QUIZ_ID = "generated_quiz_id"
        const val CUSTOM_QUIZ_ID = "custom_quiz_id"
        /**
         * The default createdAt divides milliseconds by 1000, so 1700000000123 ms is stored as
         * 1700000000; writers passing a value must also use seconds.
         */
        const val CREATED_AT = "created_at"
        const val BOOKMARK_ID = "bookmark_id"
        const val SHOULD_BOOKMARK = "should_bookmark"
        const val NINETY_PERCENT = 0.9f
    }
}
