/*
 * Says whether a past paper gives the subject, its correction, or both.
 */
package com.garrino.examen.domain.trainingpaper.model

enum class PastPaperType {
    SUBJECT,
    CORRECTION,
    SUBJECT_AND_CORRECTION
}
