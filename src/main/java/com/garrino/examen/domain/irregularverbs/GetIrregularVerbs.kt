/*
 * Returns at most five irregular verbs, shuffled randomly from the repository's full list, or
 * fewer if that list holds fewer.
 */
package com.garrino.examen.domain.irregularverbs

class GetIrregularVerbs(
    private val irregularVerbsRepository: IrregularVerbsRepository,
) {

    suspend fun execute(): List<IrregularVerb> {
        return irregularVerbsRepository.getIrregularVerbs().shuffled().take(5)
    }
}
