package com.garrino.examen.domain.definition

/**
 * Bundles the definition list with its subject and theme filter values.
 */
data class DefinitionWithFilters(
    val definitionList: List<Definition>,
    val sujectFilters : List<String>,
    val themeFilters : List<String>
)
