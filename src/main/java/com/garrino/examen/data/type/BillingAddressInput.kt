/*
 * Holds billing-address input fields; each defaults to Optional.Absent, so an unset field is left
 * out of the request rather than sent as null.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class BillingAddressInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val gender: Optional<Gender?> = Optional.Absent,
  val address: Optional<AddressInput?> = Optional.Absent,
)
