/*
 * Implements the domain repository: it looks up the section for the exam type, fetches dates
 * through ExamDateService and maps them, all on Dispatchers.IO. Every failure surfaces as an
 * exception, and service errors pass through unchanged.
 */
package com.garrino.examen.data.examdates

import android.content.Context

import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.examdate.ExamDates
import com.garrino.examen.domain.examdate.repository.ExamDatesRepository
import com.garrino.examen.domain.section.SectionRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamDatesRepositoryImpl(
    private val context: Context,
    private val sectionRepository: SectionRepository
) : ExamDatesRepository {

    private val examDatesService = ExamDateService(context)

    override suspend fun getExamDates(examType: ExamType): List<ExamDates> {
        return withContext(Dispatchers.IO) {
            // A null section skips the fetch and reaches the elvis throw, since the mapper itself
            // never returns null.
            sectionRepository.getSection(examType)
                ?.let { section -> examDatesMapper(examDatesService.getExamDates(section)) }
                ?: throw IllegalStateException(context.getString(R.string.no_section_selected))
        }
    }
}
