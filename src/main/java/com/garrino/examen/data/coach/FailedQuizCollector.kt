package com.garrino.examen.data.coach

import com.garrino.examen.data.FailedQuizQuery
import com.garrino.examen.data.quiz.FailedQuizMapper
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.userlearningdatastorage.entities.QuizScoreDb

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal [FlowCollector] implementation that maps a [FailedQuizQuery.Quiz] to a [FailedQuiz].
 *
 * It takes the downstream collector, a [CoachRepositoryImpl], a section ID, and a [QuizScoreDb] as parameters.
 * For each received quiz:
 *  - If the quiz is not null, it is mapped to a [FailedQuiz] using the quiz, its stored status, the score,
 * and whether the user has stored answers for it.
 *  - If the quiz is null, null is emitted.
 */
internal class FailedQuizCollector(
    private val collector: FlowCollector<FailedQuiz?>,
    private val coachRepository: CoachRepositoryImpl,
    private val sectionId: Int,
    private val scoreDb: QuizScoreDb
) : FlowCollector<FailedQuizQuery.Quiz?> {

    /**
     * Runs once per upstream value, so each quiz costs two database lookups on the collecting
     * coroutine.
     */
    override suspend fun emit(quiz: FailedQuizQuery.Quiz?) {
        val failedQuiz =
            if (quiz != null) {
                // The status and the answer lookup both key on sectionId and quiz._id. The same
                // scoreDb.score is passed for every quiz this collector receives.
                FailedQuizMapper.mapFailedQuiz(
                    quiz,
                    coachRepository.userDbHelper.getDb().standardQuizStatusDao()
                        .getQuizStatus(sectionId = sectionId, standardQuizId = quiz._id),
                    scoreDb.score,
                    coachRepository.userDbHelper.getDb().standardQuizUserAnswerDao()
                        .getAnswerList(sectionId = sectionId, standardQuizId = quiz._id).isNotEmpty()
                )
            } else null
        // Null is forwarded rather than dropped, so downstream sees one value for each upstream
        // value, in the same order.
        collector.emit(failedQuiz)
    }
}
