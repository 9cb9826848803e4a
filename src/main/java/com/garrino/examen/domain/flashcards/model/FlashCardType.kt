package com.garrino.examen.domain.flashcards.model

/** Defines the families of topics, each associated with different types of flashcards.  **/
enum class FlashCardType(val nameForSerialization: String) {
    /**
     * The string argument is the serialized key for each type, so renaming a constant is fine but
     * changing the string is not.
     */
    HISTORY("history_dates"),
    PHILOSOPHY("philosophy_quotes"),
    FRENCH("french_stylistic_device"),
    PHYSICS("physics_atoms_brevet");
}
