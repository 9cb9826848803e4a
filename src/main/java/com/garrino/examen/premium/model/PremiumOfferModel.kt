/*
 * Pairs the billing options shown together with an optional free trial period.
 */
package com.garrino.examen.premium.model

import com.garrino.examen.domain.premium.model.Period

data class PremiumOfferModel(val billingInfoList: List<BillingInfoModel>,
                             val freeTrialPeriod:Period?)
