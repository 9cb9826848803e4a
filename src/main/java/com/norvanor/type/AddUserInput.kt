/*
 * Carries the values for adding a user as an Apollo GraphQL input object. Only id is required;
 * every other field starts as Optional.Absent, so a caller sets just the fields it has.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present(null) differ: Apollo leaves an Absent field out of the sent input, while
 * Optional.Present(null) sends an explicit null. Every optional field holds a nullable String
 * except birthday, which holds Any?.
 */
data class AddUserInput(
  val id: String,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val currentDiploma: Optional<String?> = Optional.Absent,
  val currentZipcode: Optional<String?> = Optional.Absent,
  val targetDiploma: Optional<String?> = Optional.Absent,
  val targetProfession: Optional<String?> = Optional.Absent,
  val targetSector: Optional<String?> = Optional.Absent,
  val targetCity: Optional<String?> = Optional.Absent,
  val typeSchool: Optional<String?> = Optional.Absent,
  val typeFormation: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val diplomaType: Optional<String?> = Optional.Absent,
  val classLevel: Optional<String?> = Optional.Absent,
  val interlocutorType: Optional<String?> = Optional.Absent,
  val startYear: Optional<String?> = Optional.Absent,
  val birthday: Optional<Any?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val currentDiplomatype: Optional<String?> = Optional.Absent,
  val specialities: Optional<String?> = Optional.Absent,
  val targetTypeSchool: Optional<String?> = Optional.Absent,
  val options: Optional<String?> = Optional.Absent,
  val subOptions: Optional<String?> = Optional.Absent,
  val initialQuery: Optional<String?> = Optional.Absent,
)
