/*
 * Declares the suspending lookup that supplies update information per exam type.
 */
package com.garrino.examen.domain.updateapp.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.updateapp.UpdateApp

interface UpdateAppRepository {
    suspend fun getUpdateApp(exam: ExamType): UpdateApp
}
