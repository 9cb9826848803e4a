/*
 * FlashCard subtype that holds a quote and its author as plain strings.
 */
package com.garrino.examen.domain.flashcards.model

class PhilosophyFlashCard(
    id: String,
    recognitionCount: Int,
    val quote: String,
    val author: String
) : FlashCard(id, recognitionCount)
