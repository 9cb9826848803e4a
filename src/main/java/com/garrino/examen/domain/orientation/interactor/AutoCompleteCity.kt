/*
 * Fetches city suggestions for typed text, always asking the repository for five at most.
 */
package com.garrino.examen.domain.orientation.interactor

import com.garrino.examen.domain.orientation.OrientationRepository

class AutoCompleteCity(private val orientationRepository: OrientationRepository) {
    suspend fun execute(text: String): List<String> = orientationRepository.autoCompleteCity(text, 5)
}
