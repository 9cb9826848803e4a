/*
 * Turns a lesson query result and caller-supplied related quizzes into the domain Lesson, reducing
 * media assets to YouTube video URLs and one audio URL.
 */
package com.garrino.examen.data.lesson

import com.garrino.examen.data.LessonQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.quiz.model.QuizShort

object LessonMapper {
  fun mapLesson(
    lesson: LessonQuery.Lesson,
    relatedQuizList: List<QuizShort>
  ): Lesson {
    // Null lists, entries or URLs are dropped, so the result is never null.
    val videoUrlList: List<String> = lesson.assetLinks
      ?.filter { it?.media?.provider == "YouTube" }
      ?.mapNotNull { it?.media?.url } ?: emptyList()

    // audioUrl is null unless some asset's mime starts with "audio/".
    return Lesson(
      id = lesson._id,
      name = lesson.title,
      content = lesson.html,
      videoUrlList = videoUrlList,
      audioUrl = lesson.okulusAssets
        ?.firstOrNull { it?.mime?.startsWith("audio/") == true }
        ?.s3swhUrl,
      isPremiumAccess = lesson.accessType == AccessType.PREMIUM,
      relatedQuizList = relatedQuizList
    )
  }
}
