/*
 * Pairs an autocomplete result's id and display name with its category.
 */
package com.garrino.examen.domain.orientation.model

data class AutoCompleteItem(
    val id: String,
    val name: String,
    val autoCompleteItemType: AutoCompleteItemType
)
