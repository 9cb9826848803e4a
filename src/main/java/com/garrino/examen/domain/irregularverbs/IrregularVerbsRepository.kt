/*
 * Source of the full irregular verb list that GetIrregularVerbs samples from.
 */
package com.garrino.examen.domain.irregularverbs

interface IrregularVerbsRepository {
    suspend fun getIrregularVerbs(): List<IrregularVerb>
}
