/*
 * Stores small app flags and counters as extension functions on Context, all in one private
 * SharedPreferences file under separate keys. Each getter reopens the file and returns a default
 * when its key is absent. On a fresh install, first start and likely subject read as true, other
 * flags as false, and counts and timestamps as 0. Setters write through the core-ktx edit block,
 * which applies the change without blocking the caller. Nothing here clears the one-way flags once
 * they are set to true.
 */
package com.garrino.examen.utils

import android.content.Context
import android.content.res.Configuration
import androidx.core.content.edit

private const val EXAMEN_PREFERENCES = "EXAMEN_PREFERENCES"

private const val NIGHT_MODE_KEY_PREF = "KEY_NIGHT_MODE"

private const val LIKELY_SUBJECT = "LIKELY_SUBJECT"

private const val FIRST_START_KEY_PREF = "FIRST_START_KEY_PREF"

private const val KEY_APP_START_COUNT = "APP_START_COUNT"

private const val FLASHCARDS_COMPLETED = "FLASHCARDS_COMPLETED"

private const val TIME_ADS = "TIME_ADS"

private const val REVISION_SESSION_SCREEN_DISPLAYED = "REVISION_SESSION_SCREEN_DISPLAYED"

private const val KEY_EDUCATION_BANNER_CLICKED = "EDUCATION_BANNER_CLICKED"

/**
 * [adsCreatedAt]: TimeStamp when the time must be stored
 */
fun Context.setAdsCreatedAt(adsCreatedAt: Long) {
    // Overwrites any earlier timestamp; getAdsCreatedAt returns it unchanged.
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putLong(TIME_ADS, adsCreatedAt)
    }
}

/**
 * Get [Long] of TimeStamp
 */
fun Context.getAdsCreatedAt(): Long {
    val sharedPref = getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
    // Returns 0 until setAdsCreatedAt has run once.
    return sharedPref.getLong(TIME_ADS, 0)
}

fun Context.canDisplayLikelySubject(): Boolean {
    // Defaults to true, so the subject counts as displayable until setDisplayLikelySubject(false)
    // is stored.
    return getSharedPreferences(
        EXAMEN_PREFERENCES,
        Context.MODE_PRIVATE
    ).getBoolean(LIKELY_SUBJECT, true)
}

fun Context.setDisplayLikelySubject(displayLikelySubject: Boolean) {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit{
        putBoolean(LIKELY_SUBJECT, displayLikelySubject)
    }
}

fun Context.isDarkMode(): Boolean{
    val sharedPref = getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
    // A stored choice from setDarkMode always wins over the system theme. Without one, the system
    // night bit decides, and an undefined bit falls back to false because the key is still absent.
    return if(sharedPref.contains(NIGHT_MODE_KEY_PREF)){
        sharedPref.getBoolean(NIGHT_MODE_KEY_PREF, false)
    } else {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> sharedPref.getBoolean(NIGHT_MODE_KEY_PREF, false)
        }
    }
}

/**
 * Gives Java callers a distinct name; without it, this function and the Context extension above
 * would compile to the same JVM signature.
 */
@JvmName("isDarkModeOf")
fun isDarkMode(context: Context) = context.isDarkMode()

fun Context.setDarkMode(darkMode: Boolean) {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putBoolean(NIGHT_MODE_KEY_PREF, darkMode)
    }
}


fun Context.isFirstStart(): Boolean {
    // Reads true until setFirstStart(false) is stored.
    return getSharedPreferences(
        EXAMEN_PREFERENCES,
        Context.MODE_PRIVATE
    ).getBoolean(FIRST_START_KEY_PREF, true)
}

fun Context.setFirstStart(firstStart: Boolean) {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putBoolean(FIRST_START_KEY_PREF, firstStart)
    }
}

fun Context.setFlashcardsCompleted() {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putBoolean(FLASHCARDS_COMPLETED, true)
    }
}

fun Context.areFlashcardsCompleted(): Boolean {
    return getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
        .getBoolean(FLASHCARDS_COMPLETED, false)
}

fun Context.setRevisionSessionScreenDisplayed() {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putBoolean(REVISION_SESSION_SCREEN_DISPLAYED, true)
    }
}

fun Context.wasRevisionSessionScreenDisplayed(): Boolean {
    return getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
        .getBoolean(REVISION_SESSION_SCREEN_DISPLAYED, false)
}

fun Context.getAppStartCount(): Int {
    return getSharedPreferences( EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
        .getInt(KEY_APP_START_COUNT, 0)
}

fun Context.addAppStartCount() {
    // Reads the stored count before opening the editor, then writes it plus one, so a count of 3
    // becomes 4; with no key yet, the first call stores 1.
    val startCount = getAppStartCount()
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putInt(KEY_APP_START_COUNT, startCount + 1)
    }
}

fun Context.setEducationBannerClicked() {
    getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE).edit {
        putBoolean(KEY_EDUCATION_BANNER_CLICKED, true)
    }
}

fun Context.wasEducationBannerClicked(): Boolean {
    return getSharedPreferences(EXAMEN_PREFERENCES, Context.MODE_PRIVATE)
        .getBoolean(KEY_EDUCATION_BANNER_CLICKED, false)
}
