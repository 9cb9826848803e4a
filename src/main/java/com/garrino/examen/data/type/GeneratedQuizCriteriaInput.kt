/*
 * Request to generate a quiz: size, startScore and successScore are required, while title and
 * constraints default to Absent.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class GeneratedQuizCriteriaInput(
	val size: Int,
	val title: Optional<String?> = Optional.Absent,
	val startScore: Int,
	val successScore: Int,
	val constraints: Optional<GeneratedQuizCriteriaContraintInput?> = Optional.Absent
)
