/*
 * A past paper that wraps a Lesson; its isPremium argument becomes the inherited isPremiumAccess.
 */
package com.garrino.examen.domain.trainingpaper.model

import com.garrino.examen.domain.lesson.model.Lesson

class LessonPastPaper(
    name: String,
    type: PastPaperType,
    year: Int?,
    isPremium: Boolean,
    val lesson: Lesson
) : PastPaper(name, type, year, isPremium)
