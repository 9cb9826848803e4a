/*
 * Use case that forwards straight to the repository, adding no logic or caching of its own.
 */
package com.garrino.examen.domain.definition

class GetDefinitionsWithFilters(
    private val definitionRepository: DefinitionRepository
){
    suspend fun execute(): DefinitionWithFilters{
        return definitionRepository.getDefinitionsWithFilters()
    }
}
