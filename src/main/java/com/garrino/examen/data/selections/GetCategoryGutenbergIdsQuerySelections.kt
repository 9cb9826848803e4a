/*
 * Describes the categories query, which resolves a list of learning ids into category records. It
 * returns each category's `_id` paired with its non-null integer `learningId`.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString

object GetCategoryGutenbergIdsQuerySelections {
  private val __categories: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="learningId",
      type=GraphQLInt.type.notNull()).build())

  /**
   * `learningIds` takes its value from the variable `learningIdList`, which has a different name.
   * `per_page` is fixed at the literal 50 rather than a variable, so any single response holds at
   * most one page of 50 categories.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name = "categories", type = Category.type.list()).arguments(
      listOf(
          CompiledArgument.Builder(name="learningIds", value=CompiledVariable("learningIdList")).build(),
          CompiledArgument.Builder(name="per_page", value=50).build())).selections(__categories).build())
}
