package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelChildrenForQuiz object takes a
 * CategoryListQuery.ChildrensDatum1 object as its parameter and
 * returns the childrensData property of the datum parameter, or null if the datum is null.
 */
internal object SecondLevelChildrenForQuiz :
    (CategoryListQuery.ChildrensDatum1?) -> List<CategoryListQuery.ChildrensDatum2>? {
    /**
     * Same body as SecondLevelChildrens. It gives the second-level childrensData list used on the
     * quiz path, and a null datum yields null.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum1?): List<CategoryListQuery.ChildrensDatum2>? {
        return datum?.childrensData
    }
}
