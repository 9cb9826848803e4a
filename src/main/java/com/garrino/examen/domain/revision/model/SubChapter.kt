/*
 * Serializable value holding a sub-chapter's id, its name, and its short quiz and lesson lists.
 */
package com.garrino.examen.domain.revision.model

import com.garrino.examen.domain.lesson.model.LessonShort
import com.garrino.examen.domain.quiz.model.QuizShort
import java.io.Serializable

data class SubChapter(
    val id: String,
    val name: String,
    val quizList: List<QuizShort>,
    val lessonList: List<LessonShort>
) : Serializable
