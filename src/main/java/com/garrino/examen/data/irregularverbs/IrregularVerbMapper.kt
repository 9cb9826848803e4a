/*
 * Turns one fetched verb entity into the domain verb, pairing each of its four forms with that
 * form's alternative and setting the flag on exactly one randomly chosen form.
 */
package com.garrino.examen.data.irregularverbs

import com.garrino.examen.domain.irregularverbs.IrregularVerb
import com.garrino.examen.domain.irregularverbs.VerbVariation
import kotlin.random.Random

internal object IrregularVerbMapper {

    /**
     * Each call draws a fresh number, so mapping the same entity twice can flag different forms.
     */
    fun map(verbEntity: IrregularVerbEntity): IrregularVerb {
        // Picks which one of the four verb forms gets the flag set
        val acceptCorrectIgnoring = Random.nextInt(0, 4)
        return IrregularVerb(
            VerbVariation(
                verbEntity.translation,
                verbEntity.altTranslation,
                acceptCorrectIgnoring == 0
            ),
            VerbVariation(
                verbEntity.verbalBase,
                verbEntity.altVerbalBase,
                acceptCorrectIgnoring == 1
            ),
            VerbVariation(verbEntity.preterit, verbEntity.altPreterit, acceptCorrectIgnoring == 2),
            VerbVariation(
                verbEntity.pastParticiple,
                verbEntity.altPastParticiple,
                acceptCorrectIgnoring == 3
            )
        )
    }
}
