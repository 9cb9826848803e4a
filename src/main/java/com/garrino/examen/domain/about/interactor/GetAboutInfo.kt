/*
 * Fetches an AboutInfo by delegating straight to the repository, adding no logic of its own.
 */
package com.garrino.examen.domain.about.interactor

import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.repository.AboutRepository

class GetAboutInfo(private val aboutRepository: AboutRepository) {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller
     * unchanged.
     */
    suspend fun execute(): AboutInfo {
        return aboutRepository.getAboutInfo()
    }
}
