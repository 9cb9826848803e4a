/*
 * Declares access to premium data: billing info per exam type and pass info as suspend calls, and
 * the Google Play subscription check as an RxJava Single.
 */
package com.garrino.examen.domain.premium.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.premium.model.DigiPassInfo
import io.reactivex.rxjava3.core.Single

interface PremiumRepository {
    suspend fun getBillingInfo(examType: ExamType): List<BillingInfo>
    suspend fun getPassInfo(): DigiPassInfo
    fun isSubscribeGooglePlay(): Single<Boolean>
}
