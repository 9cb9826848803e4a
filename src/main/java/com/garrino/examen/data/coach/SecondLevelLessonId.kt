package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelLessonId object takes a CategoryListQuery.Lesson2 object
 * as its parameter and returns the _id property of the lesson parameter, or null if the lesson is null.
 */
internal object SecondLevelLessonId : (CategoryListQuery.Lesson2?) -> String? {
    /**
     * Returns null both when the lesson is null and when its _id is null.
     */
    override fun invoke(lesson: CategoryListQuery.Lesson2?): String? {
        return lesson?._id
    }
}
