/*
 * Forwards a request for every flashcard of one type and exam to FlashCardRepository. It returns
 * that list as is, with no filtering, sorting or quiz-size limit.
 */
package com.garrino.examen.domain.flashcards.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.FlashCardRepository
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardType

class GetFlashCardList(private val flashCardRepository: FlashCardRepository) {

    suspend fun execute(flashCardType: FlashCardType, examType: ExamType): List<FlashCard> {
        return flashCardRepository.getFlashCardList(flashCardType, examType)
    }
}
