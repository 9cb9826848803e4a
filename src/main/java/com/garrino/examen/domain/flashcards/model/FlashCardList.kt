/*
 * Bundles a quiz's cards with a containsLearnedCards flag that the producer sets.
 */
package com.garrino.examen.domain.flashcards.model

data class FlashCardList(val flashCardList: List<FlashCard>, val containsLearnedCards: Boolean)
