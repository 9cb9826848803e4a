package com.garrino.examen.domain.flashcards

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardList
import com.garrino.examen.domain.flashcards.model.FlashCardType

/**
 * Contract for loading, sampling and updating flashcards; every call is scoped to an exam type, so
 * the same card id may carry different progress per exam.
 */
interface FlashCardRepository {

    /**
     * Returns all flashcards of given type [flashCardType].
     */
    suspend fun getFlashCardList(flashCardType: FlashCardType, examType: ExamType): List<FlashCard>

    /**
     * Returns a list of flashcards [FlashCardList] for a quiz, optionally leaving out learned cards
     * [excludeLearnedFlashCards], given the number of questions [flashcardCount] from type [flashCardType].
     */
    suspend fun generateFlashcardListForQuiz(flashCardType: FlashCardType, examType: ExamType, excludeLearnedFlashCards: Boolean, flashcardCount: Int): FlashCardList

    /**
     * Updates the recognition count of a flashcard.
     */
    suspend fun updateFlashCardRecognitionCount(flashCardId: String, recognitionCount: Int, examType: ExamType)
}
