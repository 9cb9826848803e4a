/*
 * Turns domain billing entries into BillingInfoModel objects, one per entry and in the same order.
 * Each model gets a StringPeriod for its free trial when there is one and a localized name for its
 * billing period. DIGI_PASS_YEAR entries are also compared against the list's monthly entry to
 * fill in the savings fields.
 */
package com.garrino.examen.premium.model

import android.content.Context
import com.garrino.examen.R
import com.garrino.examen.domain.premium.model.BillingInfo

object BillingInfoModelMapper
{
    fun mapBillingInfoModel(context: Context, billingInfoList:List<BillingInfo>) : List<BillingInfoModel>
    {
        return billingInfoList.map {

            var trialStringPeriod: StringPeriod? = null
            val trialPeriod = it.freeTrialPeriod
            if(trialPeriod != null)
            {
                trialStringPeriod = StringPeriod(context, trialPeriod)
            }

            val billingInfoModel = createBillingInfoModel(context, it, trialStringPeriod)

            if(it.billingType == BillingInfo.Type.DIGI_PASS_YEAR)
            {
                // find returns the first DIGI_PASS_MONTH entry; if none exists the yearly model
                // keeps its empty offer fields.
                val smallerPeriodBillingInfo = billingInfoList.find { it.billingType == BillingInfo.Type.DIGI_PASS_MONTH }
                if(smallerPeriodBillingInfo != null)
                {
                    billingInfoModel.setPeriodOffer(context, it, smallerPeriodBillingInfo)
                }
            }

            return@map billingInfoModel
        }
    }

    private fun createBillingInfoModel(context: Context, billingInfo: BillingInfo, trialStringPeriod:StringPeriod?) : BillingInfoModel
    {
        // Picks the largest positive unit, checking years before months, weeks and days; a period
        // with no positive unit gets an empty label.
        val nomPeriod =

            when
            {
                billingInfo.pricePeriod.years > 0   -> context.getString(R.string.year_period)
                billingInfo.pricePeriod.months > 0  -> context.getString(R.string.month)
                billingInfo.pricePeriod.weeks > 0   -> context.getString(R.string.week_period)
                billingInfo.pricePeriod.days > 0    -> context.getString(R.string.day_period)
                else -> ""
            }

        // The nominal price is the regular price string, even when an introductory price exists.
        return BillingInfoModel(billingInfo.id,
                billingInfo.billingType,
                billingInfo.priceString,
                nomPeriod,
                trialStringPeriod,
                billingInfo.currencyCode,
                billingInfo.sellingPriceValue)
    }
}
