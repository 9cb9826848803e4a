package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelQuizzes object takes a CategoryListQuery.ChildrensDatum2
 * object as its parameter and returns the quizzes property of the datum parameter,
 * or null if the datum is null.
 */
internal object SecondLevelQuizzes :
    (CategoryListQuery.ChildrensDatum2?) -> List<CategoryListQuery.Quiz2>? {
    /**
     * Quizzes of a second-level datum. A null datum gives null, so callers can chain it after
     * SecondLevelChildrenForQuiz.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum2?): List<CategoryListQuery.Quiz2>? {
        return datum?.quizzes
    }
}
