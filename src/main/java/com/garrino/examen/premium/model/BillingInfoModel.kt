/*
 * Holds one purchasable billing option in display-ready form and lets it travel between Android
 * components as a Parcelable. The mapper builds it from a domain BillingInfo and may then call
 * setPeriodOffer to fill the three derived offer fields. writeToParcel and the Parcel constructor
 * carry all ten values, and CREATOR hands the Parcel constructor to the framework.
 */
package com.garrino.examen.premium.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrino.examen.R
import com.garrino.examen.domain.premium.model.BillingInfo
import kotlin.math.roundToInt

class BillingInfoModel(val id:String,
                       val billingType:BillingInfo.Type,
                       val nominalPeriodPrice:String,
                       val nominalPeriod:String,
                       val trialPeriod:StringPeriod?,
                       val currencyCode:String,
                       val sellingPriceValue:Double) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; billingType is rebuilt from its
     * ordinal, so both sides rely on the same BillingInfo.Type constant order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            BillingInfo.Type.values()[parcel.readInt()],
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<StringPeriod>(StringPeriod::class.java.classLoader),
            parcel.readString()!!,
            parcel.readDouble()) {
        // The body runs after the property initializers below, so these reads replace the empty
        // defaults rather than being overwritten by them.
        smallerPeriodPrice = parcel.readString()!!
        smallerPeriod = parcel.readString()!!
        savingsPercentage = parcel.readInt()
    }

    /**
     * These three stay empty or zero unless setPeriodOffer fills them, and only this class can
     * change them.
     */
    var smallerPeriodPrice:String = ""
        private set
    var smallerPeriod:String = ""
        private set
    var savingsPercentage:Int = 0
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(billingType.ordinal)
        parcel.writeString(nominalPeriodPrice)
        parcel.writeString(nominalPeriod)
        parcel.writeParcelable(trialPeriod, flags)
        parcel.writeString(currencyCode)
        parcel.writeDouble(sellingPriceValue)
        parcel.writeString(smallerPeriodPrice)
        parcel.writeString(smallerPeriod)
        parcel.writeInt(savingsPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun setPeriodOffer(context:Context, largerPeriodBillingInfo: BillingInfo, smallerPeriodBillingInfo: BillingInfo):Int {

        // An introductory price, when its string is non-null and non-empty, takes the place of the
        // regular price in the savings maths.
        val smallerPeriodPriceVal =
                if(smallerPeriodBillingInfo.introductoryPriceString.isNullOrEmpty())
                    smallerPeriodBillingInfo.priceValue
                else
                    smallerPeriodBillingInfo.introductoryPriceValue

        val largerPeriodPriceVal =
                if(largerPeriodBillingInfo.introductoryPriceString.isNullOrEmpty())
                    largerPeriodBillingInfo.priceValue
                else
                    largerPeriodBillingInfo.introductoryPriceValue

        if(largerPeriodBillingInfo.billingType == BillingInfo.Type.DIGI_PASS_YEAR &&
                smallerPeriodBillingInfo.pricePeriod.months > 0)
        {
            // Example: a 5.00 monthly and a 45.00 yearly price give 60.00 a year for monthly
            // billing, saving 1 - 45/60 = 0.25, so 25 percent, and a yearly cost per month of
            // 3.75.
            val smallerPriceByMonth = smallerPeriodPriceVal * 12
            val saving = 1f - largerPeriodPriceVal / smallerPriceByMonth

            savingsPercentage = (saving * 100).roundToInt()
            // String.format uses the default locale, so the decimal separator may be a comma.
            smallerPeriodPrice =  (String.format("%.2f", largerPeriodPriceVal / 12)) + " €"
            smallerPeriod = context.getString(R.string.month)

        }
        else if(largerPeriodBillingInfo.billingType == BillingInfo.Type.SOLO_MONTH &&
                smallerPeriodBillingInfo.pricePeriod.weeks > 0)
        {
            // Weekly price scaled to a 30-day month: 2.00 a week gives about 8.57, so a 6.00 month
            // saves 1 - 6/8.57 = 0.30, which is 30 percent, and costs 6/30*7 = 1.40 per week.
            val smallerPriceByMonth = smallerPeriodPriceVal * 30 / 7f
            val saving = 1f - largerPeriodPriceVal / smallerPriceByMonth

            savingsPercentage = (saving * 100).roundToInt()
            smallerPeriodPrice =  (String.format("%.2f", largerPeriodPriceVal / 30 * 7)) + " €"
            smallerPeriod = context.getString(R.string.week_period)
        }

        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingInfoModel> {
        override fun createFromParcel(parcel: Parcel): BillingInfoModel {
            return BillingInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<BillingInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
