/*
 * Fetches the billing offers for one exam type by handing the call straight to the premium
 * repository, unfiltered and unmapped.
 */
package com.garrino.examen.domain.premium.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.premium.repository.PremiumRepository

class GetBillingInfo(private val premiumRepository: PremiumRepository) {
    suspend fun execute(examType: ExamType): List<BillingInfo> = premiumRepository.getBillingInfo(examType)
}
