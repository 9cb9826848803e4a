/*
 * FlashCard subtype that describes one entry by its name, formula, model and composition, all
 * strings.
 */
package com.garrino.examen.domain.flashcards.model

class PhysicsFlashCard(
    id: String,
    recognitionCount: Int,
    val name: String,
    val formula: String,
    val model: String,
    val composition: String
) : FlashCard(id, recognitionCount)
