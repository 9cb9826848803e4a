package com.garrino.examen.data.coach

import com.garrino.examen.data.CategoryListQuery

/**
 * The invoke method in the SecondLevelChildrens object takes a CategoryListQuery.ChildrensDatum1
 * object as its parameter and returns the childrensData property of the datum parameter,
 * or null if the datum is null.
 */
internal object SecondLevelChildrens :
    (CategoryListQuery.ChildrensDatum1?) -> List<CategoryListQuery.ChildrensDatum2>? {
    /**
     * Gives the nested childrensData list, the second level under a first-level datum. A null
     * datum yields null.
     */
    override fun invoke(datum: CategoryListQuery.ChildrensDatum1?): List<CategoryListQuery.ChildrensDatum2>? {
        return datum?.childrensData
    }
}
