/*
 * Decides whether a kit is shown for an exam type, going only by the section the repository holds
 * for it.
 */
package com.garrino.examen.domain.section.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

class ShouldDisplayKit(private val sectionRepository: SectionRepository) {

    fun execute(examType: ExamType): Boolean {
        // The when covers every section with no else branch, so a new Section value will not
        // compile until it is placed in one group.
        return when (sectionRepository.getSection(examType)) {
            // No stored section gives false, the same as these sections.
            null,
            Section.SECONDE,
            Section.BAC_PRO,
            Section.SIXIEME,
            Section.CINQUIEME,
            Section.QUATRIEME -> false
            Section.TROISIEME,
            Section.PREMIERE_GENERALE,
            Section.TERMINALE_GENERALE,
            Section.PREMIERE_ST2S,
            Section.TERMINALE_ST2S,
            Section.PREMIERE_STI2D,
            Section.TERMINALE_STI2D,
            Section.PREMIERE_STL,
            Section.TERMINALE_STL,
            Section.PREMIERE_STMG,
            Section.TERMINALE_STMG -> true
        }
    }

}
