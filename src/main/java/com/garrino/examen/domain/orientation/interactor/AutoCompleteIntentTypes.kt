/*
 * Forwards autocompletion for one intent type straight to the repository. It adds no filtering or
 * caching, and repository exceptions reach the caller unchanged.
 */
package com.garrino.examen.domain.orientation.interactor

import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.LeadIntentType

class AutoCompleteIntentTypes(private val orientationRepository: OrientationRepository) {
    suspend fun execute(intentType: LeadIntentType, text: String): List<AutoCompleteItem> =
        orientationRepository.autoCompleteIntentTypes(intentType, text)
}
