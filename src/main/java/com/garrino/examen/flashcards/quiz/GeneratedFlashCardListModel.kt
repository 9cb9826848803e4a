/*
 * Pairs a list of flash cards with whether to show the learned-card dialog.
 */
package com.garrino.examen.flashcards.quiz

data class GeneratedFlashCardListModel(val flashCardList: List<FlashCardModel>,
                                       val showLearnedCardDialog: Boolean)
