/*
 * Optional limits on quiz generation; an Absent field is omitted from the request, unlike one
 * Present with null.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class GeneratedQuizCriteriaContraintInput(
	val categories: Optional<List<CategoryConstraintInput?>?> = Optional.Absent,
	val videoCount: Optional<Int?> = Optional.Absent,
	val seriousFaultCount: Optional<Int?> = Optional.Absent
)
