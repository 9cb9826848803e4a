/*
 * Models an ISO-8601-style period of years, months, weeks and days, where each unit holds -1 when
 * it is absent from the text. parse and parseOrNull run one regex, turn each captured unit into a
 * number through parseNumber, and build the instance through create. toString writes back only the
 * present units, so "P1Y2D" parses to years 1, months -1, weeks -1, days 2 and prints "P1Y2D"
 * again. setValue changes the present units in place, and equals and hashCode read those same
 * mutable fields.
 */
package com.garrino.examen.domain.premium.model

import java.util.regex.Pattern

class Period private constructor(var years: Int, var months: Int, var weeks: Int, var days: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Period) return false
        // The -1 markers are compared too, so P1Y (months -1) and P1Y0M (months 0) are not equal.
        return (this.years == other.years &&
            this.months == other.months &&
            this.weeks == other.weeks &&
            this.days == other.days)
    }

    override fun hashCode(): Int {
        // Each field is rotated into a different byte position before the sum, so Period(1, 2, 0,
        // 0) hashes to 1 + 512 = 513; after setValue the hash changes.
        return this.years +
            Integer.rotateLeft(this.months, 8) +
            Integer.rotateLeft(this.weeks, 16) +
            Integer.rotateLeft(this.days, 24)
    }

    override fun toString(): String {
        val buf = StringBuilder()
        buf.append('P')
        if (this.years != -1) {
            buf.append(this.years).append('Y')
        }
        if (this.months != -1) {
            buf.append(this.months).append('M')
        }
        if (this.weeks != -1) {
            buf.append(this.weeks).append('W')
        }
        if (this.days != -1) {
            buf.append(this.days).append('D')
        }
        return buf.toString()
    }

    /**
     * Writes one value into every present unit and leaves -1 units absent, so setValue(3) on P1Y2D
     * gives P3Y3D.
     */
    fun setValue(value: Int) {
        if (this.years != -1) {
            this.years = value
        }
        if (this.months != -1) {
            this.months = value
        }
        if (this.weeks != -1) {
            this.weeks = value
        }
        if (this.days != -1) {
            this.days = value
        }
    }

    companion object {
        /**
         * Groups 2 to 5 capture optional signed digits for Y, M, W and D in that order;
         * CASE_INSENSITIVE lets text such as "p3w" match.
         */
        private val PATTERN: Pattern = Pattern.compile(
            "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
            Pattern.CASE_INSENSITIVE
        )

        private fun create(years: Int, months: Int, weeks: Int, days: Int): Period {
            return if ((years or months or weeks or days) == 0) {
                Period(0, 0, 0, 0)
            } else {
                Period(years, months, weeks, days)
            }
        }

        @Throws(Exception::class)
        fun parse(text: String): Period {
            val matcher = PATTERN.matcher(text)
            if (matcher.matches()) {
                val yearStr = matcher.group(2)
                val monthStr = matcher.group(3)
                val weekStr = matcher.group(4)
                val dayStr = matcher.group(5)
                // A bare "P" matches with every unit group null, so this check rejects it and
                // control reaches the exception.
                if (yearStr != null || monthStr != null || dayStr != null || weekStr != null) {
                    return create(
                        parseNumber(yearStr),
                        parseNumber(monthStr),
                        parseNumber(weekStr),
                        parseNumber(dayStr)
                    )
                }
            }
            // Thrown when the text fails the regex or names no unit; a digit string too large for
            // Int fails earlier with NumberFormatException from parseNumber.
            throw Exception("Text cannot be parsed to a Period : $text")
        }

        fun parseOrNull(text: String?): Period? {
            // Null or empty text returns null before any matching; otherwise the steps mirror
            // parse, but a non-matching text returns null instead of throwing.
            if (text != null && text.length > 0) {
                val matcher = PATTERN.matcher(text)
                if (matcher.matches()) {
                    val yearStr = matcher.group(2)
                    val monthStr = matcher.group(3)
                    val weekStr = matcher.group(4)
                    val dayStr = matcher.group(5)
                    if (yearStr != null || monthStr != null || dayStr != null || weekStr != null) {
                        return create(
                            parseNumber(yearStr),
                            parseNumber(monthStr),
                            parseNumber(weekStr),
                            parseNumber(dayStr)
                        )
                    }
                }
            }
            return null
        }
        /**
         * Parses an `Int` from the specified text.
         *
         * @param text  The text to parse, may be null
         * @return the parsed `Int`, or -1 when the text is null
         */
        private fun parseNumber(text: String?): Int {
            // regex parsing guarantees valid input
            return if (text == null) -1 else text.toInt()
        }
    }
}
