/*
 * Reads the section stored for an exam type straight from the section repository.
 */
package com.garrino.examen.domain.section.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

class GetSection(private val sectionRepository: SectionRepository) {
    /**
     * Passes a null from the repository through unchanged.
     */
    fun execute(examType: ExamType): Section? = sectionRepository.getSection(examType)
}
