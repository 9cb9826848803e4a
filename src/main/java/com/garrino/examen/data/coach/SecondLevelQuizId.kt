package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelQuizId object takes a CategoryListQuery.Quiz2 object as its
 * parameter and returns the _id property of the quiz parameter, or null if the quiz is null.
 */
internal object SecondLevelQuizId : (CategoryListQuery.Quiz2?) -> String? {
    /**
     * Returns null both when the quiz is null and when its _id is null.
     */
    override fun invoke(quiz: CategoryListQuery.Quiz2?): String? {
        return quiz?._id
    }
}
