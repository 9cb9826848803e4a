/*
 * Input object where only year must be given. Every other field stays Absent, and so is not sent,
 * unless it is wrapped as present, and a present value may be an explicit null.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class SituationInput(
  val year: Int,
  val version: Optional<String?> = Optional.Absent,
  val school: Optional<String?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val level: Optional<String?> = Optional.Absent,
  val diploma: Optional<String?> = Optional.Absent,
  val specialities: Optional<List<String?>?> = Optional.Absent,
  val domain: Optional<String?> = Optional.Absent,
  val sectors: Optional<List<String?>?> = Optional.Absent,
  val externalCandidate: Optional<Boolean?> = Optional.Absent
)
