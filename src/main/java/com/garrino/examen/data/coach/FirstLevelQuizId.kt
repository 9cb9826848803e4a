package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the FirstLevelQuizId object takes a CategoryListQuery.Quiz1 object as its
 * parameter and returns the _id property of the quiz parameter, or null if the quiz is null.
 */
internal object FirstLevelQuizId : (CategoryListQuery.Quiz1?) -> String? {
    /**
     * Returns null for a null quiz and for a null _id alike.
     */
    override fun invoke(quiz: CategoryListQuery.Quiz1?): String? {
        return quiz?._id
    }
}
