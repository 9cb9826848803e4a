/*
 * Returns the media folder size from the repository as a string, not as a number.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class GetMediaFolderSize(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute(): String {
        return quizRepository.getMediaFolderSize()
    }
}
