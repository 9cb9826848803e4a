package com.garrino.examen.domain.revision.model

/**
 * parentName labels the shown level.
 */
data class CategoryListWithParentName(
    val parentName: String,
    val categoryList: List<CategoryShort>
)
