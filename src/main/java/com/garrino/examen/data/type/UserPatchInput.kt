/*
 * A partial user update: every field defaults to Optional.Absent, which marks it as left out,
 * while Optional.Present(null) carries an explicit null. A caller sets only the fields it wants to
 * change, and the input adapters shown here skip Absent fields when writing.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class UserPatchInput(
  val userName: Optional<String?> = Optional.Absent,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val birthday: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val gender: Optional<Gender?> = Optional.Absent,
  val address: Optional<AddressInput?> = Optional.Absent,
  val situation: Optional<SituationInput?> = Optional.Absent,
  val newsletters: Optional<NewslettersInput?> = Optional.Absent,
  val billingAddress: Optional<BillingAddressInput?> = Optional.Absent,
  val services: Optional<ServicesPatchInput?> = Optional.Absent,
)
