/*
 * Contract for a suspending lookup of exam date entries selected by exam type.
 */
package com.garrino.examen.domain.examdate.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.examdate.ExamDates

interface ExamDatesRepository {
    suspend fun getExamDates(examType: ExamType) : List<ExamDates>
}
