/*
 * Serializable diploma with an id, optional name and specialities, none by default.
 */
package com.garrino.examen.domain.userprofile.model

import java.io.Serializable

/**
 * With no specialities, UserProfile counts the diploma choice as complete.
 */
data class DiplomaInfo(
        val id: String,
        val name: String?,
        val specialityList: List<SpecialityInfo> = emptyList()
) : Serializable
