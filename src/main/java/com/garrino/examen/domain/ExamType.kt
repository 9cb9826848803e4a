/*
 * Enumerates the two exam kinds, each paired with a lowercase id.
 */
package com.garrino.examen.domain

enum class ExamType(val id: String) {
    BAC("bac"),
    BREVET("brevet")
}
