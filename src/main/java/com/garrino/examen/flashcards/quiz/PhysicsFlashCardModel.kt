/*
 * Adds name, formula, model and composition strings to FlashCardModel's id and recognition count.
 */
package com.garrino.examen.flashcards.quiz

class PhysicsFlashCardModel(
        id: String,
        recognitionCount: Int,
        val name: String,
        val formula: String,
        val model: String,
        val composition: String
) : FlashCardModel(id, recognitionCount)
