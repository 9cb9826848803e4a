/*
 * Holds seconds spent in total, on quizzes and on lessons; the nested Period enum names time
 * ranges.
 */
package com.garrino.examen.domain.coach.model

data class TimeStat(
    val totalTimeSeconds: Int,
    val quizTimeSeconds: Int,
    val lessonTimeSeconds: Int
) {
    enum class Period {
        ALL, THIS_MONTH, THIS_WEEK, TODAY
    }
}
