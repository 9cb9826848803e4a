/*
 * Patch input with one field, which is left out of the request while it stays Absent.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class ServicesPatchInput(
  val codedelaroute: Optional<CodedelarouteServiceInput> = Optional.Absent
)
