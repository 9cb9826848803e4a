/*
 * Builds the status, level, diploma and speciality tree of StatusScholarshipInfo from one status
 * entry of the situation-constraints query. The status slug goes through
 * UserProfileMapper.mapStatus, so unknown slugs become OTHER. Each nested mapper returns null for
 * a null entry or a missing slug, and mapNotNull then drops that entry together with everything
 * beneath it.
 */
package com.garrino.examen.data.profile

import com.garrino.examen.data.SituationConstraintsQuery
import com.garrino.examen.domain.userprofile.model.DiplomaInfo
import com.garrino.examen.domain.userprofile.model.LevelInfo
import com.garrino.examen.domain.userprofile.model.SpecialityInfo
import com.garrino.examen.domain.userprofile.model.StatusScholarshipInfo
import com.garrino.examen.domain.userprofile.model.UserProfile

internal object ScholarshipMapper {
    internal fun mapScholarship(statusData: SituationConstraintsQuery.Status?): StatusScholarshipInfo? {
        // A null status gives null rather than an info with an empty level list.
        statusData ?: return null
        return StatusScholarshipInfo(
            status = UserProfileMapper.mapStatus(statusData.slug),
            levelList = statusData.levels.mapNotNull(::mapLevelInfo)
        )
    }

    private fun mapLevelInfo(levelData: SituationConstraintsQuery.Level?): LevelInfo? {
        levelData ?: return null
        return LevelInfo(
            id = levelData.slug ?: return null,
            name = levelData.label,
            diplomaList = levelData.diplomas.mapNotNull(::mapDiplomaInfo)
        )
    }

    private fun mapDiplomaInfo(diplomaData: SituationConstraintsQuery.Diploma?): DiplomaInfo? {
        diplomaData ?: return null
        return DiplomaInfo(
            id = diplomaData.slug ?: return null,
            name = diplomaData.label,
            specialityList = diplomaData.specialities?.mapNotNull(::mapSpecialityInfo)?.distinct() ?: emptyList()
        )
    }

    private fun mapSpecialityInfo(specialityData: SituationConstraintsQuery.Speciality?): SpecialityInfo? {
        specialityData ?: return null
        return SpecialityInfo(
            id = specialityData.slug ?: return null,
            name = specialityData.label
        )
    }
}
