package com.garrino.examen.domain.userprofile.model

import java.io.Serializable

/**
 * Information about a domain,
 * which can have several [sectors][SectorInfo].
 * The user can select one or several sectors.
 *
 * @param id The identifier of the domain
 * @param name The name of the domain
 * @param sectorList The list of sectors corresponding to this domain
 */
class DomainInfo(
        val id: String,
        val name: String?,
        val sectorList: List<SectorInfo>
) : Serializable
