package com.garrino.examen.data.coach

import com.garrino.examen.data.type.Timescale
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.model.TimeStat

/**
 * Internal Extension function that retrieves the user's time statistics.
 *
 * This function takes a TimeStat.Period, a String, and an ExamType as parameters.
 * It returns a TimeStat object where:
 *  - The Timescale is determined based on the provided Period.
 *  - The GraphQLService's getTimeStats function is called with the user's ID, the Timescale, and the ExamType as parameters.
 *
 * @param period The Period for which the time statistics are to be retrieved.
 * @param userSsoId The Id of the user for which the time statistics are to be retrieved.
 * @param examType The ExamType for which the time statistics are to be retrieved.
 * @return A TimeStat object containing the user's time statistics (durations default to 0 when missing).
 */
internal suspend fun CoachRepositoryImpl.fetchTimeStat(
    period: TimeStat.Period,
    userSsoId: String,
    examType: ExamType
): TimeStat {
    // ALL maps to a null timescale, which is the value getTimeStats receives for "no period". The
    // when has no else branch, so adding a Period constant fails compilation here until it is
    // mapped.
    val timescale = when (period) {
        TimeStat.Period.ALL -> null
        TimeStat.Period.THIS_MONTH -> Timescale.THIS_MONTH
        TimeStat.Period.THIS_WEEK -> Timescale.THIS_WEEK
        TimeStat.Period.TODAY -> Timescale.TODAY
    }
    // A null result from getTimeStats does not throw. Each duration below then falls back to 0.
    val data = graphQLService.getTimeStats(userSsoId, timescale, examType)
    // Every duration defaults to 0 on its own. For example, a missing quizTime with a totalTime of
    // 120 gives totalDuration 120 and quizDuration 0.
    val totalDuration = data?.totalTime?.duration ?: 0
    val quizDuration = data?.quizTime?.duration ?: 0
    val lessonDuration = data?.lessonTime?.duration ?: 0
    // The three values are taken as returned. Nothing checks that quizDuration plus lessonDuration
    // equals totalDuration.
    return TimeStat(
        totalTimeSeconds = totalDuration,
        quizTimeSeconds = quizDuration,
        lessonTimeSeconds = lessonDuration
    )
}
