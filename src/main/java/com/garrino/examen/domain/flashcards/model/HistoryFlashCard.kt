/*
 * FlashCard subtype that pairs an event with its date, both stored as strings.
 */
package com.garrino.examen.domain.flashcards.model

class HistoryFlashCard(
    id: String,
    recognitionCount: Int,
    val event: String,
    val date: String
) : FlashCard(id, recognitionCount)
