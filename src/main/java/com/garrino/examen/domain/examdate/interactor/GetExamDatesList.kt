/*
 * Use case returning exam date entries for one exam type by delegating to the repository
 * unchanged.
 */
package com.garrino.examen.domain.examdate.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.examdate.ExamDates
import com.garrino.examen.domain.examdate.repository.ExamDatesRepository

class GetExamDatesList(
    private val examDatesRepository: ExamDatesRepository
){
    /**
     * Must run in a coroutine; any exception from the repository reaches the caller.
     */
    suspend fun execute(examType: ExamType): List<ExamDates>{
        return examDatesRepository.getExamDates(examType)
    }
}
