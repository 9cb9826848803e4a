/*
 * Stores a trial length as a count plus a localized unit label, and is Parcelable so it can be
 * passed inside BillingInfoModel. The Context constructor derives both values from a domain
 * Period. The Parcel constructor and writeToParcel keep the same int-then-string order.
 */
package com.garrino.examen.premium.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrino.examen.R
import com.garrino.examen.domain.premium.model.Period

data class StringPeriod(val value:Int, val timePeriod:String?):Parcelable
{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString())

    // Both arguments walk the same checks, so the count and label always come from the same unit.
    // getQuantityString picks the plural form from that count, while the month label is not
    // pluralized. A Period with every unit negative gives 0 and a null label.
    constructor(context : Context, period: Period) : this(
            // the first non-negative unit, checked from days to years, is used
            if(period.days >= 0)
                period.days
            else if(period.weeks >= 0)
                period.weeks
            else if(period.months >= 0)
                period.months
            else if(period.years >= 0)
                period.years
            else 0,
            if(period.days >= 0)
                context.resources.getQuantityString(R.plurals.day, period.days)
            else if(period.weeks >= 0)
                context.resources.getQuantityString(R.plurals.week, period.weeks)
            else if(period.months >= 0)
                context.getString(R.string.month)
            else if(period.years >= 0)
                context.resources.getQuantityString(R.plurals.year, period.years)
            else
                null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(timePeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringPeriod> {
        override fun createFromParcel(parcel: Parcel): StringPeriod {
            return StringPeriod(parcel)
        }

        override fun newArray(size: Int): Array<StringPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
