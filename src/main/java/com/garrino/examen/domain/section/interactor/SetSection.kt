/*
 * Stores a section by handing it unchanged to the section repository.
 */
package com.garrino.examen.domain.section.interactor

import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

class SetSection(private val sectionRepository: SectionRepository) {

    fun execute(section: Section) = sectionRepository.setSection(section)

}
