package com.garrino.examen.domain.userprofile.model

import java.io.Serializable

/**
 * Specialities corresponding to a [diploma][DiplomaInfo]
 *
 * @param id The identifier of the speciality
 * @param name The name of the speciality
 */
data class SpecialityInfo(
        val id: String,
        val name: String?
) : Serializable
