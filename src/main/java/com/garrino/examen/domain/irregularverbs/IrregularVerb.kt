/*
 * Groups one irregular verb's translation and three tense forms as variations.
 */
package com.garrino.examen.domain.irregularverbs

data class IrregularVerb(
    val translation: VerbVariation,
    val verbalBase: VerbVariation,
    val preterit: VerbVariation,
    val pastParticiple: VerbVariation,
)
