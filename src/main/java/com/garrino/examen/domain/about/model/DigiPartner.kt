/*
 * Holds one partner's name and description as plain strings.
 */
package com.garrino.examen.domain.about.model

data class DigiPartner(
        val partnerName: String,
        val partnerDescription: String
)
