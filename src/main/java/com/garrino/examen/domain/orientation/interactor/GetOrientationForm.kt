/*
 * Loads the orientation form for one exam type by delegating to the repository. It returns that
 * result and lets any exception propagate unchanged.
 */
package com.garrino.examen.domain.orientation.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.orientation.model.OrientationForm

class GetOrientationForm(private val orientationRepository: OrientationRepository) {
    suspend fun execute(examType: ExamType): OrientationForm = orientationRepository.getForm(examType)
}
