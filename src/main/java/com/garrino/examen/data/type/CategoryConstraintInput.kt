/*
 * Input object whose two fields are left out of requests unless a value is given.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class CategoryConstraintInput(
  val categories: Optional<List<String>> = Optional.Absent,
  val count: Optional<Int> = Optional.Absent
)
