/*
 * Models one purchasable offer, pairing a display price string with its numeric value, period and
 * currency, plus optional introductory and free trial terms.
 */
package com.garrino.examen.domain.premium.model

data class BillingInfo(
    val id: String,
    val billingType: Type,
    val priceString: String,
    val priceValue: Float,
    val pricePeriod: Period,
    val currencyCode: String,
    val sellingPriceValue: Double,
    val introductoryPriceString  :String? = null,
    val introductoryPriceValue :Float = 0.0f,
    val introductoryPricePeriod: Period? = null,
    val freeTrialPeriod: Period? = null,
){
    /**
     * Offer kinds split by plan, solo or pass, and by week, month or year.
     */
    enum class Type {
        SOLO_WEEK, SOLO_MONTH, DIGI_PASS_MONTH, DIGI_PASS_YEAR
    }
}
