/*
 * Fetches the update information for one exam type by handing the call straight to the injected
 * repository, suspending until it answers.
 */
package com.garrino.examen.domain.updateapp.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.updateapp.UpdateApp
import com.garrino.examen.domain.updateapp.repository.UpdateAppRepository

class GetUpdateApp(private val updateAppRepository: UpdateAppRepository) {
    suspend fun execute(exam: ExamType): UpdateApp =
        updateAppRepository.getUpdateApp(exam)
}
