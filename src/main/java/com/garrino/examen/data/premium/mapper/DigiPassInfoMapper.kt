/*
 * Maps the pass-info JSON entities to domain models in layers. Each of the four sections is
 * converted, then each section's products, then each product's platform links. Nullable text
 * fields become empty strings, and missing lists become empty lists, so callers never receive null
 * collections.
 */
package com.garrino.examen.data.premium.mapper

import com.garrino.examen.data.premium.model.DigiPassAppEntity
import com.garrino.examen.data.premium.model.DigiPassInfoEntity
import com.garrino.examen.data.premium.model.DigiPassSectionEntity
import com.garrino.examen.data.premium.model.PlatformLinkEntity
import com.garrino.examen.domain.premium.model.DigiPassApp
import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.premium.model.DigiPassSection
import com.garrino.examen.domain.premium.model.PlatformLink

object DigiPassInfoMapper {

    fun mapDigiPassInfo(passInfoEntity: DigiPassInfoEntity): DigiPassInfo =
        DigiPassInfo(
            scholarSupport = passInfoEntity.scholarSupport.mapSection(),
            languages = passInfoEntity.languages.mapSection(),
            essentials = passInfoEntity.essentials.mapSection(),
            orientation = passInfoEntity.orientation.mapSection()
        )

    /**
     * Title and image are passed through unchanged; a null products list yields an empty appList.
     */
    private fun DigiPassSectionEntity.mapSection(): DigiPassSection =
        DigiPassSection(
            title = title,
            subtitle = subtitle.orEmpty(),
            description = description.orEmpty(),
            image = image,
            appList = products?.map { appEntity -> appEntity.mapApp() }.orEmpty()
        )

    private fun DigiPassAppEntity.mapApp() = DigiPassApp(
        imageUrl = image,
        imageAltText = imageAltText,
        description = description.orEmpty(),
        linkList = platforms?.mapNotNull { linkEntity ->
            linkEntity.mapPlatformLink()
        }.orEmpty()
    )

    /**
     * Returns null when name is null, which is what lets mapApp discard links that have no
     * platform name.
     */
    private fun PlatformLinkEntity.mapPlatformLink() =
        name?.let { PlatformLink(platformName = name, link = link) }
}
