/*
 * Hands the ids of topics to exclude straight to the section repository; nothing is returned.
 */
package com.garrino.examen.domain.topicFilters

import com.garrino.examen.domain.section.SectionRepository

class SetTopicFilters(
    private val sectionRepository: SectionRepository
) {
    fun execute(excludedTopicIdList: List<String>) {
        return sectionRepository.setTopicFilters(excludedTopicIdList)
    }
}
