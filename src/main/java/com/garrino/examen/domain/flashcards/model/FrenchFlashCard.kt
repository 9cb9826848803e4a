/*
 * FlashCard subtype that pairs a stylistic device with its definition and an example text.
 */
package com.garrino.examen.domain.flashcards.model

class FrenchFlashCard(
    id: String,
    recognitionCount: Int,
    val definition: String,
    val example: String,
    val stylisticDevice: String
) : FlashCard(id, recognitionCount)
