package com.garrino.examen.data.bookmark

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The bookmark server writes created_at in ISO 8601, in UTC; what follows the seconds (a fraction,
 * the "Z") is not read.
 */
internal fun createBookmarkDateFormatter(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
