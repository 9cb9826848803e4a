/*
 * Describes one entry in the bundled JSON id tables, pairing an old integer flashcard id with its
 * string replacement id.
 */
package com.garrino.examen.data.flashcard

import com.google.gson.annotations.SerializedName

data class FlashcardIdMapping(
        @SerializedName("old_id")
        val oldId: Int,

        @SerializedName("gutenberg_id")
        val gutenbergId: String
)
