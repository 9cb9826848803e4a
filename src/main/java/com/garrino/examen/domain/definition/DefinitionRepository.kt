/*
 * Contract for loading definitions together with their filter lists; implementations may suspend.
 */
package com.garrino.examen.domain.definition

interface DefinitionRepository {
    suspend fun getDefinitionsWithFilters():DefinitionWithFilters
}
