/*
 * Converts domain entries from the situation-constraints query into DomainInfo models, each
 * carrying its SectorInfo list, with slug becoming id and label becoming name.
 */
package com.garrino.examen.data.profile

import com.garrino.examen.data.SituationConstraintsQuery
import com.garrino.examen.domain.userprofile.model.DomainInfo
import com.garrino.examen.domain.userprofile.model.SectorInfo

internal object DomainMapper {
    /**
     * Null entries are dropped at both the domain and sector level while the order is kept, so an
     * empty or all-null input yields an empty list.
     */
    internal fun mapDomainList(
        domainDataList: List<SituationConstraintsQuery.Domain?>
    ): List<DomainInfo> = domainDataList.filterNotNull().map(::mapDomain)

    private fun mapDomain(domainData: SituationConstraintsQuery.Domain) = DomainInfo(
        id = domainData.slug,
        name = domainData.label,
        sectorList = mapSectorList(domainData.sectors),
    )

    private fun mapSectorList(
        sectorDataList: List<SituationConstraintsQuery.Sector?>
    ): List<SectorInfo> = sectorDataList.filterNotNull().map(::mapSector)

    private fun mapSector(sectorData: SituationConstraintsQuery.Sector) = SectorInfo(
        id = sectorData.slug,
        name = sectorData.label,
    )
}
