package com.garrino.examen.domain.userprofile.model

/**
 * Stores the information the user has entered in course of his profile completion.
 * Information can be "Personal information", "Newsletters" and/or "Studies" depending on whether the student is from middle or high school.
 * Note: "Newsletters" is a mandatory step and "Studies" is an optional step (only for high school)
 *
 * [Status]: Current status of the user.
 * A student can be in middle school, high school or else.
 *
 * [Newsletters]: Label corresponding to the newsletters subscriptions made by the user
 *
 * [Scholarship]: Label corresponding to student's current level of education
 *
 * [StudyArea]: Label corresponding to the study area of student's future educational course (domain and sectors)
 *
 * [shouldCompleteSecondPart]: Whether user has to complete the second part of his profile completion (Studies)
 *
 * [isComplete]: Whether user's profile completion is complete, including personal informations and receiving newsletters.
 *
 * [isFirstPartComplete]: Whether basic information have been entered by the user (first name, status and newsletters choices)
 */
class UserProfile(
        val statusScholarshipInfoList: List<StatusScholarshipInfo>,
        val domainInfoList: List<DomainInfo>,
        val email: String,
        var firstName: String?,
        status: Status,
        var newsletters: Newsletters,
        var postalCode: String?,
        var scholarship: Scholarship,
        var studyArea: StudyArea
) {

    /**
     * Changing the status replaces scholarship and study area with empty selections, because
     * levels depend on the status and old ids would no longer match.
     */
    var status: Status = status
        set(value: Status) {
            field = value
            scholarship = Scholarship()
            studyArea = StudyArea()
        }

    /**
     * Only high school users who accept at least one newsletter go on to the studies part; a null
     * choice counts as not accepted.
     */
    fun shouldCompleteSecondPart(): Boolean {
        if (status == Status.HIGH_SCHOOL) {
            return newsletters.garriNo == true || newsletters.partners == true
        }
        return false
    }

    fun isComplete(): Boolean {
        return isFirstPartComplete() && (!shouldCompleteSecondPart() || isSecondPartComplete(statusScholarshipInfoList, domainInfoList))
    }

    /**
     * Both newsletter choices must be made, true or false, since null means the question was not
     * answered.
     */
    fun isFirstPartComplete() = status != Status.NONE && !firstName.isNullOrBlank() && newsletters.garriNo != null && newsletters.partners != null

    private fun isSecondPartComplete(statusScholarshipInfoList: List<StatusScholarshipInfo>, domainInfoList: List<DomainInfo>): Boolean {
        // Without an entry for the current status the second part can never be complete.
        val currentStatusInfo: StatusScholarshipInfo? = statusScholarshipInfoList.firstOrNull { it.status == status }

        // The checks run in order and stop at the first failure, so the scholarship and domain
        // checks, which clear invalid ids, run only once the earlier checks pass.
        return !(postalCode.isNullOrBlank()
                || currentStatusInfo == null
                || !isScholarshipComplete(currentStatusInfo)
                || !isDomainComplete(domainInfoList))
    }

    private fun isScholarshipComplete(statusScholarshipInfo: StatusScholarshipInfo): Boolean {
        // A status without levels needs no scholarship choice.
        return if (statusScholarshipInfo.levelList.isEmpty()) true else isLevelComplete(statusScholarshipInfo)
    }

    private fun isLevelComplete(statusScholarshipInfo: StatusScholarshipInfo): Boolean {
        // A missing level id and an id not in the list are treated alike, and the stored id is
        // cleared so a stale choice does not stay.
        val currentLevelInfo: LevelInfo? = scholarship.levelId?.let { levelId -> statusScholarshipInfo.levelList.firstOrNull { it.id == levelId } }

        if (currentLevelInfo == null) {
            scholarship.levelId = null
            return false
        }

        return if (currentLevelInfo.diplomaList.isEmpty()) true else isDiplomaComplete(currentLevelInfo)
    }

    private fun isDiplomaComplete(levelInfo: LevelInfo): Boolean {
        // A diploma id that is not offered by the chosen level is cleared in the same way.
        val currentDiplomaInfo: DiplomaInfo? = scholarship.diplomaId?.let { diplomaId -> levelInfo.diplomaList.firstOrNull { it.id == diplomaId } }

        if (currentDiplomaInfo == null) {
            scholarship.diplomaId = null
            return false
        }

        return if (currentDiplomaInfo.specialityList.isEmpty()) true else isSpecialityListComplete(currentDiplomaInfo)
    }

    private fun isSpecialityListComplete(diplomaInfo: DiplomaInfo): Boolean {
        // Ids in the selection that this diploma does not offer are ignored; one matching
        // speciality is enough.
        val currentSpecialityIdList: List<SpecialityInfo> = diplomaInfo.specialityList.filter { scholarship.specialityIdList.contains(it.id) }

        if (currentSpecialityIdList.isEmpty()) {
            scholarship.specialityIdList = emptyList()
            return false
        }
        return true
    }

    private fun isDomainComplete(domainInfoList: List<DomainInfo>): Boolean {
        // An unknown domain id is cleared, so the user has to choose a domain again.
        val currentDomainInfo = studyArea.domainId?.let { domainId -> domainInfoList.firstOrNull { it.id == domainId } }

        if (currentDomainInfo == null) {
            studyArea.domainId = null
            return false
        }
        return if (currentDomainInfo.sectorList.isEmpty()) true else isSectorComplete(currentDomainInfo)
    }

    private fun isSectorComplete(domainInfo: DomainInfo): Boolean {
        // At least one selected sector must belong to the domain; otherwise the whole selection is
        // cleared.
        val currentSectorInfoList = domainInfo.sectorList.filter { studyArea.sectorIdList.contains(it.id) }
        val isComplete = currentSectorInfoList.isNotEmpty()

        if (!isComplete) {
            studyArea.sectorIdList = emptyList()
        }
        return isComplete
    }

    /**
     * Enumeration representing the current status of the user: in middle school, in high school or else
     */
    enum class Status {
        NONE, MIDDLE_SCHOOL, HIGH_SCHOOL, PARENT, TEACHER, OTHER;
    }

    /**
     * Class to determine if the user wants to receive the app's newsletters and/or information from partners
     */
    class Newsletters(
            var garriNo: Boolean?,
            var partners: Boolean?)


    class Scholarship(
            var levelId: String? = null,
            var diplomaId: String? = null,
            var specialityIdList: List<String> = emptyList())


    class StudyArea(
            var domainId: String? = null,
            var sectorIdList: List<String> = emptyList())
}
