/*
 * Card model for French that adds a definition, an example and a stylistic device.
 */
package com.garrino.examen.flashcards.quiz

class FrenchFlashCardModel(
    id: String,
    recognitionCount: Int,
    val definition: String,
    val example: String,
    val stylisticDevice: String
): FlashCardModel(id, recognitionCount)
