/*
 * Adds an event and a date to FlashCardModel's id and recognition count.
 */
package com.garrino.examen.flashcards.quiz

class HistoryFlashCardModel(id: String,
                            recognitionCount: Int,
                            val event: String,
                            val date: String
) : FlashCardModel(id, recognitionCount)
