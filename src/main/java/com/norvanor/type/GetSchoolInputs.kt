/*
 * Describes the input object for a school lookup: only intent must be given, and every other field
 * defaults to Optional.Absent.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.Optional

data class GetSchoolInputs(
  val intent: StudentIntent,
  val schoolName: Optional<String?> = Optional.Absent,
  val schoolType: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val sector: Optional<String?> = Optional.Absent,
  val zipcode: Optional<String?> = Optional.Absent,
  val funding: Optional<String?> = Optional.Absent,
  val formationStart: Optional<String?> = Optional.Absent,
  val formationType: Optional<String?> = Optional.Absent,
  val interlocutor: Optional<String?> = Optional.Absent,
  val level: Optional<String?> = Optional.Absent,
  val specialities: Optional<List<String>?> = Optional.Absent,
  val age: Optional<Int?> = Optional.Absent,
  val diploma: Optional<String?> = Optional.Absent,
  val job: Optional<String?> = Optional.Absent,
  val firstname: Optional<String?> = Optional.Absent,
  val lastname: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent
)
