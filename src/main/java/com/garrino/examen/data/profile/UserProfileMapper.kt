/*
 * Translates between the API user data and the domain UserProfile in both directions.
 * mapToUserProfile combines a user query result with constraint lists supplied by the caller.
 * mapToUserPatchInput turns a profile back into a patch input whose fields are wrapped in Apollo
 * Optional, so empty values are left out. The status strings map to the Status enum and back
 * through the same four constants, and ScholarshipMapper also relies on mapStatus.
 */
package com.garrino.examen.data.profile

import com.apollographql.apollo3.api.Optional
import com.garrino.examen.data.UserQuery
import com.garrino.examen.data.type.AddressInput
import com.garrino.examen.data.type.NewslettersInput
import com.garrino.examen.data.type.SituationInput
import com.garrino.examen.data.type.UserPatchInput
import com.garrino.examen.domain.userprofile.model.DomainInfo
import com.garrino.examen.domain.userprofile.model.StatusScholarshipInfo
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.domain.userprofile.model.UserProfile.Newsletters
import com.garrino.examen.domain.userprofile.model.UserProfile.Scholarship
import com.garrino.examen.domain.userprofile.model.UserProfile.Status
import com.garrino.examen.domain.userprofile.model.UserProfile.StudyArea
import java.util.Calendar

object UserProfileMapper {
    /**
     * The status and domain lists are passed through unchanged, and only the user's own fields are
     * read from userProfileData.
     */
    fun mapToUserProfile(
        userProfileData: UserQuery.User,
        statusScholarshipInfoList: List<StatusScholarshipInfo>,
        domainInfoList: List<DomainInfo>
    ): UserProfile {
        val userStatus = mapStatus(userProfileData.situation?.status)

        val scholarship: Scholarship
        val studyArea: StudyArea

        // Without a situation, the status becomes NONE through mapStatus(null), and scholarship
        // and study area become null ids with empty lists.
        if (userProfileData.situation != null) {
            scholarship = Scholarship(
                levelId = userProfileData.situation.level,
                diplomaId = userProfileData.situation.diploma,
                specialityIdList = userProfileData.situation.specialities?.filterNotNull().orEmpty()
            )
            studyArea = StudyArea(
                domainId = userProfileData.situation.domain,
                sectorIdList = userProfileData.situation.sectors?.filterNotNull().orEmpty()
            )
        } else {
            scholarship = Scholarship(
                levelId = null,
                diplomaId = null,
                specialityIdList = emptyList()
            )
            studyArea = StudyArea(
                domainId = null,
                sectorIdList = emptyList()
            )
        }

        return UserProfile(
            statusScholarshipInfoList = statusScholarshipInfoList,
            domainInfoList = domainInfoList,
            email = userProfileData.email,
            firstName = userProfileData.firstName,
            status = userStatus,
            newsletters = Newsletters(
                garriNo = userProfileData.newsletters.garriNo,
                partners = userProfileData.newsletters.partners
            ),
            postalCode = userProfileData.address?.postalCode,
            scholarship = scholarship,
            studyArea = studyArea
        )
    }

    /**
     * A field with nothing to send is given as absent, so that part is left out of the patch.
     */
    fun mapToUserPatchInput(userProfile: UserProfile): UserPatchInput {
        return UserPatchInput(
            firstName = Optional.presentIfNotNull(
                if (!userProfile.firstName.isNullOrBlank()) userProfile.firstName else null
            ),
            address = Optional.presentIfNotNull(
                userProfile.postalCode
                    .takeUnless { it.isNullOrBlank() }
                    ?.let {
                        // Only reached when the postal code is not null or blank, so this Optional
                        // is always present.
                        AddressInput(
                            postalCode = Optional.presentIfNotNull(userProfile.postalCode)
                        )
                    }
            ),
            situation = Optional.presentIfNotNull(
                getStatusEntityId(userProfile.status)
                    ?.let { statusEntityId ->
                        val statusValidityStartYear = Calendar.getInstance().run {
                            // Schoolyear starts from August to July
                            val startYear = get(Calendar.YEAR)
                            val currentMonth = get(Calendar.MONTH) // January = 0, December = 11
                            // Calendar.MONTH counts from 0, so in March of year Y (month 2) this
                            // gives Y - 1, and in August of year Y (month 7) it gives Y.
                            if (currentMonth < 7) startYear - 1 else startYear
                        }
                        // Reached only for the four statuses that getStatusEntityId knows. For any
                        // other status the whole situation is absent, even when level, diploma or
                        // domain are set. Empty sector and speciality lists are sent as absent
                        // rather than as empty lists.
                        SituationInput(
                            year = statusValidityStartYear,
                            version = Optional.presentIfNotNull("v3"),
                            sectors = Optional.presentIfNotNull(userProfile.studyArea.sectorIdList.takeIf { it.isNotEmpty() }),
                            status = Optional.presentIfNotNull(statusEntityId),
                            level = Optional.presentIfNotNull(userProfile.scholarship.levelId),
                            diploma = Optional.presentIfNotNull(userProfile.scholarship.diplomaId),
                            specialities = Optional.presentIfNotNull(userProfile.scholarship.specialityIdList.takeIf { it.isNotEmpty() }),
                            domain = Optional.presentIfNotNull(userProfile.studyArea.domainId),
                        )
                    }
            ),
            newsletters = Optional.presentIfNotNull(
                if (userProfile.newsletters.garriNo != null || userProfile.newsletters.partners != null) {
                    // Built only when at least one flag is non-null, and each flag is then present
                    // only if it is set itself.
                    NewslettersInput(
                        garriNo = Optional.presentIfNotNull(userProfile.newsletters.garriNo),
                        partners = Optional.presentIfNotNull(userProfile.newsletters.partners)
                    )
                } else {
                    // With both flags null, newsletters is left out of the patch.
                    null
                }
            )
        )
    }

    /**
     * A null status means none is recorded, while any unrecognised string becomes OTHER.
     */
    fun mapStatus(statusString: String?) = when (statusString) {
        HIGH_SCHOOL_STATUS_STRING -> Status.HIGH_SCHOOL
        MIDDLE_SCHOOL_STATUS_STRING -> Status.MIDDLE_SCHOOL
        PARENT_STATUS_STRING -> Status.PARENT
        TEACHER_STATUS_STRING -> Status.TEACHER
        null -> Status.NONE
        else -> Status.OTHER
    }

    /**
     * This is the inverse of mapStatus for the four known statuses, and any other status gives
     * null, which drops the situation from the patch.
     */
    private fun getStatusEntityId(status: Status) = when (status) {
        Status.HIGH_SCHOOL -> HIGH_SCHOOL_STATUS_STRING
        Status.MIDDLE_SCHOOL -> MIDDLE_SCHOOL_STATUS_STRING
        Status.PARENT -> PARENT_STATUS_STRING
        Status.TEACHER -> TEACHER_STATUS_STRING
        else -> null
    }

    /**
     * Both mapping directions use these constants, so a known status survives a round trip
     * unchanged.
     */
    private const val HIGH_SCHOOL_STATUS_STRING = "high-school"
    private const val MIDDLE_SCHOOL_STATUS_STRING = "middle-school"
    private const val PARENT_STATUS_STRING = "parent"
    private const val TEACHER_STATUS_STRING = "teacher"
}
