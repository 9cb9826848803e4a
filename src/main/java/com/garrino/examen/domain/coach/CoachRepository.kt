/*
 * Declares the coach data calls, all suspending and mostly keyed by ExamType: stats by period and
 * topic, failed-quiz lists, random and generated quizzes, revision-day tracking, a migration and
 * today's quiz count.
 */
package com.garrino.examen.domain.coach

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.model.ConsecutiveRevisionDaysStats
import com.garrino.examen.domain.coach.model.TimeStat
import com.garrino.examen.domain.coach.model.TopicStat
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.Quiz
import kotlinx.coroutines.flow.Flow

interface CoachRepository {
    /**
     * Nullable result; GetTimeStat replaces null with TimeStat(0, 0, 0).
     */
    suspend fun getTimeStat(userSsoId: String, period: TimeStat.Period, examType: ExamType): TimeStat?
    suspend fun getTopicStatList(examType: ExamType): List<TopicStat>
    suspend fun getFailedQuizList(examType: ExamType, maxQuizCount: Int): Flow<List<FailedQuiz>>
    suspend fun getRandomQuiz(examType: ExamType): Quiz
    suspend fun generateQuizWithFailedExercises(examType: ExamType, maxExerciseCount: Int): Quiz
    /**
     * Takes seconds, not milliseconds; SaveRevisionStartTime divides its millisecond timestamp by
     * 1000 first.
     */
    suspend fun addRevisionStartTimestamp(timestampInSec: Long)
    suspend fun getConsecutiveRevisionDaysStats(): ConsecutiveRevisionDaysStats
    suspend fun getCurrentConsecutiveRevisionDaysCount(): Int
    suspend fun migrateSavedQuizScoreAndSavedQuestions()
    suspend fun getNbQuizDoneToday(examType: ExamType): Int
}
