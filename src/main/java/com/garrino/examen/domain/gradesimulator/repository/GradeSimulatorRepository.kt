/*
 * Contract the grade simulator use case calls to load a simulator for each exam type.
 */
package com.garrino.examen.domain.gradesimulator.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.gradesimulator.GradeSimulator

interface GradeSimulatorRepository {
    suspend fun getGradeSimulator(examType: ExamType): GradeSimulator
}
