/*
 * Immutable record of one definition; only the theme may be null.
 */
package com.garrino.examen.domain.definition

data class Definition(
    val name : String,
    val description : String,
    val letter : Char,
    val subject : String,
    val theme : String?
)
