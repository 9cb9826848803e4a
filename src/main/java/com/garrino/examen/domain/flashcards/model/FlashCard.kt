package com.garrino.examen.domain.flashcards.model

import java.io.Serializable

/**
 * Sealed, so a when over card subclasses can be exhaustive; Serializable lets cards travel inside
 * a serialized payload.
 */
sealed class FlashCard(val id: String, val recognitionCount: Int): Serializable {

    companion object {
        /** Defines the threshold value, which when reached means that the flashcard has been learned.  **/
        const val LEARNED_THRESHOLD = 2
    }
}
