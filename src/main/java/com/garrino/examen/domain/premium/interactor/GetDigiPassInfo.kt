/*
 * Loads the digital pass content through one suspend repository call and returns it unchanged.
 */
package com.garrino.examen.domain.premium.interactor

import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.premium.repository.PremiumRepository

class GetDigiPassInfo(private val premiumRepository: PremiumRepository) {
    suspend fun execute(): DigiPassInfo = premiumRepository.getPassInfo()
}
