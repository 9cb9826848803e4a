/*
 * Describes the selection for a quiz lookup by learning ids. `quizzes` passes the `learningIdList`
 * variable as `learningIds` and returns a nullable list of quizzes. Each quiz selects its `_id`,
 * its `learningId` and two score fields, and all four are non-null.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Quiz

public object GetQuizGutenbergIdsQuerySelections {
  /**
   * Selects the same `_id` and `learningId` pair as the lesson lookup, plus `successScore` and
   * `maximalScore`, which are non-null integers that need no null check.
   */
  private val __quizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "learningId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Like the lesson lookup, this field takes only the id list, with no paging arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quizzes",
      type = Quiz.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "learningIds",
          value = CompiledVariable("learningIdList")
        ).build()
      )
    ).selections(__quizzes).build()
  )
}
