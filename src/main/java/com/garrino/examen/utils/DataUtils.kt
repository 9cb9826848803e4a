/*
 * Fixed app configuration: the exam type is always BAC, and the smart-id page, smart-id site,
 * video channel id and deep-link scheme all come from constants.
 */
package com.garrino.examen.utils

import com.garrino.examen.domain.ExamType

const val SMART_ID_PAGE_DEFAULT = "546814"
const val SMART_ID_SITE_DEFAULT = 72759


fun getExamType(): ExamType {
    return ExamType.BAC
}

val examType: ExamType
    @JvmName("examType") get() = getExamType()

fun getSmartIdPage(): String {
    return SMART_ID_PAGE_DEFAULT
}

fun getSmartIdSite(): Int {
    return SMART_ID_SITE_DEFAULT
}

const val YOUTUBE_CHANNEL = "UCzWsfWbewv4Hi4Oo8D814Zw"

const val SCHEME = "bac"
