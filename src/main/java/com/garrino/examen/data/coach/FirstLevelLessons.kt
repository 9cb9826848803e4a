package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the FirstLevelLessons object takes a CategoryListQuery.ChildrensDatum1
 * object as its parameter and returns the lessons property of the datum parameter,
 * or null if the datum is null.
 */
internal object FirstLevelLessons :
    (CategoryListQuery.ChildrensDatum1?) -> List<CategoryListQuery.Lesson1>? {
    /**
     * A null datum and a datum whose lessons are null give the same null result, so callers cannot
     * tell them apart.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum1?): List<CategoryListQuery.Lesson1>? {
        return datum?.lessons
    }
}
