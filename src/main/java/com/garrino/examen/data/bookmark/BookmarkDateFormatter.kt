package com.garrino.examen.data.bookmark

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The bookmark server writes created_at as "yyyy-MM-dd HH:mm:ss" in UTC.
 */
internal fun createBookmarkDateFormatter(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
