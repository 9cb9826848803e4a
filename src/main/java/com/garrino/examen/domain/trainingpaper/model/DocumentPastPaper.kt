/*
 * A past paper backed by a document identified by okulusId.
 */
package com.garrino.examen.domain.trainingpaper.model

class DocumentPastPaper(
    name: String,
    type: PastPaperType,
    year: Int?,
    isPremium: Boolean,
    val okulusId: String
) : PastPaper(name, type, year, isPremium)
