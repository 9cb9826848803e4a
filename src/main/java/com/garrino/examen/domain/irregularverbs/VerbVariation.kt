/*
 * One verb form's text, an optional alternative text, and an isGiven flag.
 */
package com.garrino.examen.domain.irregularverbs

data class VerbVariation(
    val text: String,
    val altText: String?,
    val isGiven: Boolean,
)
