package com.garrino.examen.data.coach

import com.garrino.examen.data.FailedQuizQuery
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.userlearningdatastorage.entities.QuizScoreDb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal [Flow] implementation that maps an upstream Flow of FailedQuizQuery.Quiz to FailedQuiz objects.
 *
 * It takes a Flow of FailedQuizQuery.Quiz, a CoachRepositoryImpl, a section ID, and a QuizScoreDb as parameters.
 * Each upstream value is passed through a [FailedQuizCollector], which emits null for a null quiz.
 */
internal class FailedQuizFlow(
    private val upstream: Flow<FailedQuizQuery.Quiz?>,
    private val coachRepository: CoachRepositoryImpl,
    private val sectionId: Int,
    private val scoreDb: QuizScoreDb
) : Flow<FailedQuiz?> {

    /**
     * Each collect wraps the upstream in a new FailedQuizCollector. Nothing is cached, so
     * collecting twice repeats the upstream work and the database lookups.
     */
    override suspend fun collect(collector: FlowCollector<FailedQuiz?>) {
        // Runs in the caller's coroutine. Upstream failures and cancellation reach the collector
        // unchanged.
        upstream.collect(
            FailedQuizCollector(
                collector,
                coachRepository,
                sectionId,
                scoreDb
            )
        )
    }
}
