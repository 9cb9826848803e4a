/*
 * Converts dp values to pixels using the system display density. The Int form truncates, for
 * example 10 at density 2.625 gives 26.
 */
package com.garrino.examen.utils

import android.content.res.Resources

val Int.toPx get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.toPx get() = this * Resources.getSystem().displayMetrics.density
@JvmName("intGetToPx") fun Int.getToPx() = toPx
@JvmName("floatGetToPx") fun Float.getToPx() = toPx
@JvmName("dpGetToPx") fun getToPx(dp: Int) = dp.toPx
