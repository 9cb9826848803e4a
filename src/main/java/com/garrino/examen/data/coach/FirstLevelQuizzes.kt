package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the FirstLevelQuizzes object takes a CategoryListQuery.ChildrensDatum1
 * object as its parameter and returns the quizzes property of the datum parameter,
 * or null if the datum is null.
 */
internal object FirstLevelQuizzes :
    (CategoryListQuery.ChildrensDatum1?) -> List<CategoryListQuery.Quiz1>? {
    /**
     * Quizzes of a first-level datum. A null datum gives null, the same result as a datum whose
     * quizzes are null.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum1?): List<CategoryListQuery.Quiz1>? {
        return datum?.quizzes
    }
}
