package com.garrino.examen.domain.userprofile.model

import java.io.Serializable

/**
 * Educational levels corresponding to each [status][StatusScholarshipInfo]
 * Each educational level can be associated with one or more [Diplomas][DiplomaInfo]
 *
 * @param id The identifier of the level
 * @param name The name of the level
 * @param diplomaList List of diplomas corresponding to this level
 */
data class LevelInfo(
        val id: String,
        val name: String?,
        val diplomaList: List<DiplomaInfo>
) : Serializable
