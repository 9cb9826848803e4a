/*
 * Converts a Play Billing SkuDetails into the domain BillingInfo, turning micro-unit amounts into
 * currency units and parsing the period strings with Period.parse. When hasPurchase is true, the
 * shorter constructor is used, so the introductory price, introductory period and free trial are
 * not passed.
 */
package com.garrino.examen.data.premium.mapper

import android.text.TextUtils

import com.android.billingclient.api.SkuDetails
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.premium.model.Period

fun billingInfoMapper(
    billingInfoType: BillingInfo.Type,
    skuDetails: SkuDetails,
    hasPurchase: Boolean
): BillingInfo {

    val period = Period.parse(skuDetails.subscriptionPeriod)
    val price = skuDetails.price
    // Micros are millionths of the currency unit, so 4990000 becomes 4.99f.
    val priceMicro = skuDetails.priceAmountMicros / 1000000f
    val introductoryPriceMicro = skuDetails.introductoryPriceAmountMicros / 1000000f

    var introductoryPeriod: Period? = null
    // Starts as the regular price in Double and is replaced by the introductory price when an
    // introductory period is present.
    var priceMicroPeriod = skuDetails.priceAmountMicros / 1000000.0

    if (!TextUtils.isEmpty(skuDetails.introductoryPricePeriod)) {
        introductoryPeriod = Period.parse(skuDetails.introductoryPricePeriod)
        // The introductory cycle count is handed to the parsed period through setValue.
        introductoryPeriod.setValue(skuDetails.introductoryPriceCycles)
        priceMicroPeriod = skuDetails.introductoryPriceAmountMicros / 1000000.0
    }

    val trialPeriod: String = skuDetails.freeTrialPeriod
    var freeTrialPeriod: Period? = null
    // An empty trial string leaves freeTrialPeriod null.
    if (!TextUtils.isEmpty(trialPeriod)) {
        freeTrialPeriod = Period.parse(trialPeriod)
    }

    return if (hasPurchase)
        BillingInfo(
            skuDetails.sku, billingInfoType,
            price, priceMicro, period,
            skuDetails.priceCurrencyCode, priceMicroPeriod
        )
    else BillingInfo(
        skuDetails.sku, billingInfoType,
        price, priceMicro, period,
        skuDetails.priceCurrencyCode, priceMicroPeriod,
        skuDetails.introductoryPrice, introductoryPriceMicro,
        introductoryPeriod, freeTrialPeriod
    )
}
