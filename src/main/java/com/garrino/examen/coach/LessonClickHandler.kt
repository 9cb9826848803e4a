/*
 * Keeps a reference to the coach fragment so it can be passed wherever a (RelatedLesson) -> Unit
 * click callback is expected.
 */
package com.garrino.examen.coach

import com.garrino.examen.domain.lesson.model.RelatedLesson

/**
 * Forwards related lesson clicks to [CoachFragment.onLessonClick].
 */
internal class LessonClickHandler(private val fragment: CoachFragment) : (RelatedLesson) -> Unit {
    override fun invoke(lesson: RelatedLesson) {
        fragment.onLessonClick(lesson)
    }
}
