/*
 * Fetches a past paper file by okulusId through the repository and passes the result back
 * unchanged.
 */
package com.garrino.examen.domain.trainingpaper.interactors

import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository

class GetDocumentPastPaperFile(
    private val trainingPaperRepository: TrainingPaperRepository
) {

    /**
     * Declared nullable, although the repository call always returns a non-null String.
     */
    suspend fun execute(okulusId: String): String? {
        return trainingPaperRepository.getDocumentPastPaperFile(okulusId)
    }
}
