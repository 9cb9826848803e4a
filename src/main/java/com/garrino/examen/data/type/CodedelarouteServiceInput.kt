/*
 * Input whose single neph field is left out of requests unless set.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class CodedelarouteServiceInput(
  val neph: Optional<String> = Optional.Absent
)
