/*
 * Lowercases labels into underscore keys, and strips newlines and backslash-escapes quotes in
 * text.
 */
package com.garrino.examen.utils

import java.util.Locale

fun String.formatForAnalytics(): String {
    return this.lowercase(Locale.ROOT).replace(" ", "_")
}

fun  String.escapeContent() = this.replace(
    "\\n".toRegex(), ""
).replace("\\", "\\\\")
    .replace("'", "\\'")
    .replace("\"", "\\\"")
