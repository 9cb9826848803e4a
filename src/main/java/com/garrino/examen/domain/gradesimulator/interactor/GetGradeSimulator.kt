/*
 * Use case that fetches the grade simulator for one exam type from an injected repository.
 */
package com.garrino.examen.domain.gradesimulator.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.gradesimulator.GradeSimulator
import com.garrino.examen.domain.gradesimulator.repository.GradeSimulatorRepository

class GetGradeSimulator(
    private val gradeSimulatorRepository: GradeSimulatorRepository,
) {

    /**
     * Returns the repository's result unchanged, adding no caching or checks.
     */
    suspend fun execute(examType: ExamType): GradeSimulator {
        return gradeSimulatorRepository.getGradeSimulator(examType)
    }
}
