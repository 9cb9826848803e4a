/*
 * Declares how time activities are stored per exam type and optional user SSO id, and how pending
 * ones are later uploaded for a known user.
 */
package com.garrino.examen.domain.time.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.time.model.TimeActivity

interface TimeRepository {
    suspend fun addActivity(examType: ExamType, userSsoId: String?, activity: TimeActivity)
    suspend fun uploadPendingActivities(examType: ExamType, userSsoId: String)
}
