package com.garrino.examen.domain.userprofile.model

import java.io.Serializable

/**
 * Information about a sector of a [domain][DomainInfo]
 *
 * @param id The identifier of the sector
 * @param name The name of the sector
 */
data class SectorInfo(
        val id: String,
        val name: String
) : Serializable
