/*
 * Pairs the flash cards given to the adapter with a premium flag.
 */
package com.garrino.examen.flashcards.list

import com.garrino.examen.domain.flashcards.model.FlashCard

data class FlashCardListModel(
    val isPremium: Boolean,
    val flashCardList: List<FlashCard>
)
