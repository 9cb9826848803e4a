/*
 * Uses the stored count of quizzes done to decide whether an anonymous user may open a quiz.
 */
package com.garrino.examen.domain.revision.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.user.UserRepository

class CanOpenQuizAsAnonymous(private val userRepository: UserRepository) {
    suspend fun execute(examType: ExamType): Boolean {
        val nbQuizDone: Int = userRepository.getNbQuizDone(examType)
        // For example, 0 quizzes done gives true, while 1 or more gives false.
        return nbQuizDone < 1
    }
}
