/*
 * Adds a quote and its author to FlashCardModel's id and recognition count.
 */
package com.garrino.examen.flashcards.quiz

class PhilosophyFlashCardModel(id: String,
                               recognitionCount: Int,
                               val quote: String,
                               val author: String
) : FlashCardModel(id, recognitionCount)
