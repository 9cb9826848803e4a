package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelLessons object takes a
 * CategoryListQuery.ChildrensDatum2 object as its parameter and
 * returns the lessons property of the datum parameter, or null if the datum is null.
 */
internal object SecondLevelLessons :
    (CategoryListQuery.ChildrensDatum2?) -> List<CategoryListQuery.Lesson2>? {
    /**
     * Lessons of a second-level datum. A null datum gives null, so callers can chain it after
     * SecondLevelChildrens.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum2?): List<CategoryListQuery.Lesson2>? {
        return datum?.lessons
    }
}
