package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Address input
 *
 * @param streetNumber - Street number
 *
 * @param streetName - Street name
 *
 * @param city - City
 *
 * @param state - State
 *
 * @param postalCode - Postal Code
 *
 * @param country - Country
 *
 * @param countryCode - Country code
 *
 * @param shippingInstructions - Shipping instruction
 */
data class AddressInput(
    val streetNumber: Optional<String?> = Optional.Absent,
    val streetName: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val state: Optional<String?> = Optional.Absent,
    val postalCode: Optional<String?> = Optional.Absent,
    val country: Optional<String?> = Optional.Absent,
    val countryCode: Optional<String?> = Optional.Absent,
    val shippingInstructions: Optional<String?> = Optional.Absent,
)
