/*
 * Forwards a new recognition count for one flashcard id and exam to the repository, unchanged and
 * not checked against FlashCard.LEARNED_THRESHOLD.
 */
package com.garrino.examen.domain.flashcards.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.FlashCardRepository

class UpdateFlashCardRecognitionCount(private val flashCardRepository: FlashCardRepository) {

    suspend fun execute(flashcardId: String, recognitionCount: Int, examType: ExamType) {
        flashCardRepository.updateFlashCardRecognitionCount(flashcardId, recognitionCount, examType)
    }
}
