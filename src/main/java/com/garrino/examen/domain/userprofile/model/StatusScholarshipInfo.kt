package com.garrino.examen.domain.userprofile.model

/**
 * Information the status entered by the user with the levels corresponding to this status
 *
 * @param status Status entered by the user
 * @param levelList List of levels of education corresponding to this status
 */
data class StatusScholarshipInfo(val status: UserProfile.Status, val levelList: List<LevelInfo>)
