/*
 * Builds a quiz deck with one suspend call. The repository does all selection, exclusion and
 * counting, and this class passes its arguments straight through.
 */
package com.garrino.examen.domain.flashcards.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.FlashCardRepository
import com.garrino.examen.domain.flashcards.model.FlashCardList
import com.garrino.examen.domain.flashcards.model.FlashCardType

class GenerateFlashCardQuestions(private val flashCardRepository: FlashCardRepository) {

    /**
     * excludeLearnedCards and flashcardCount are forwarded unchanged, and the repository sets the
     * containsLearnedCards flag in the returned FlashCardList.
     */
    suspend fun execute(flashCardType: FlashCardType, examType: ExamType, excludeLearnedCards: Boolean, flashcardCount: Int): FlashCardList {
        return flashCardRepository.generateFlashcardListForQuiz(flashCardType, examType, excludeLearnedCards, flashcardCount)
    }
}
