/*
 * Thin wrappers over android.util.Log that choose the debug or error level. The throwable-only
 * overload forwards to the message overload.
 */
package com.garrino.examen.data.utils

import android.util.Log

/**
 * Logs a message, with its throwable if any; isError logs it at the error level instead of the
 * debug level.
 */
fun log(tag: String, message: String, throwable: Throwable? = null, isError: Boolean = false) {
    if (isError) {
        Log.e(tag, message, throwable)
    } else {
        Log.d(tag, message, throwable)
    }
}

/**
 * Logs a throwable under its own message.
 */
fun log(tag: String, throwable: Throwable, isError: Boolean = false) {
    // A throwable with no message is logged under its toString, so the message argument is never
    // null.
    log(tag, throwable.message ?: throwable.toString(), throwable, isError)
}
