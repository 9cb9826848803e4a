/*
 * Formats millisecond durations as zero-padded clock strings in the default locale. Seconds are
 * the total seconds minus the whole minutes converted back to seconds.
 */
package com.garrino.examen.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Minutes are not wrapped at an hour, so 3725000 ms gives "62:05". The leading minus comes only
 * from negativePrefix, never from the sign of durationMs.
 */
fun getDurationString(durationMs: Int, negativePrefix: Boolean): String {
    return String.format(
        Locale.getDefault(),
        "%s%02d:%02d",
        if(negativePrefix) "-" else "",
        TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong()),
        TimeUnit.MILLISECONDS.toSeconds(durationMs.toLong()) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong())
                )
    )
}

fun getDurationString(durationMs: Int): String {
    // Switches to hours only when at least one whole hour fits, and then takes minutes as total
    // minutes minus hours times 60. For example, 3725000 ms gives "01:02:05", while 65000 ms gives
    // "01:05".
    return when {
        TimeUnit.MILLISECONDS.toHours(durationMs.toLong()) > 0 -> {
            return String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(durationMs.toLong()),
                TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong()) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(durationMs.toLong())
                        ),
                TimeUnit.MILLISECONDS.toSeconds(durationMs.toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong())
                        )
            )
        }
        else -> return String.format(
            Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(durationMs.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong())
                    )
        )
    }
}
