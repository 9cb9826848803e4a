package com.garrino.examen.domain.revision.model

import com.garrino.examen.domain.lesson.model.LessonShort
import com.garrino.examen.domain.quiz.model.QuizShort
import java.io.Serializable

/**
 * Serializable so the whole chapter can be passed along.
 */
data class ChapterDetails(
    val id: String,
    val name: String,
    val quizList: List<QuizShort>,
    val lessonList: List<LessonShort>,
    val subChapterList: List<SubChapter>
) : Serializable
