/*
 * Loads the grade simulator for an exam type. It looks up the stored section, fetches the matching
 * JSON through GradeSimulatorService, and maps it to the domain model, all on the IO dispatcher.
 */
package com.garrino.examen.data.gradesimulator

import android.content.Context

import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.gradesimulator.GradeSimulator
import com.garrino.examen.domain.gradesimulator.repository.GradeSimulatorRepository
import com.garrino.examen.domain.section.SectionRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GradeSimulatorRepositoryImpl(
    private val context: Context,
    private val sectionRepository: SectionRepository
) : GradeSimulatorRepository {

    /**
     * Built once per repository; the service creates its Retrofit client lazily on the first
     * fetch.
     */
    private val service = GradeSimulatorService(context = context)

    override suspend fun getGradeSimulator(examType: ExamType): GradeSimulator = withContext(Dispatchers.IO) {
        // If no section is stored for this exam type, this throws IllegalStateException with a
        // localized message and no network call is made.
        val section = sectionRepository.getSection(examType)
            ?: error(context.getString(R.string.no_section_selected))

        service.getGradeSimulator(section = section).toGradeSimulator()
    }
}
