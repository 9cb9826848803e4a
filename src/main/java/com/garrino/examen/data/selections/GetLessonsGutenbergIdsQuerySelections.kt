/*
 * Describes the selection for a lesson lookup by learning ids. `lessons` passes the
 * `learningIdList` variable as its `learningIds` argument and returns a nullable list of lessons.
 * Each lesson has a non-null string `_id` and a non-null integer `learningId`.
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
import com.garrino.examen.data.type.Lesson

public object GetLessonsGutenbergIdsQuerySelections {
  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "learningId",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Unlike the progress queries, no page or size argument is sent, so the lookup is scoped only by
   * the id list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lessons",
      type = Lesson.type.list()
    ).arguments(
        listOf(
          CompiledArgument.Builder(
            name = "learningIds",
            value = CompiledVariable("learningIdList")
          ).build()
        )
      ).selections(__lessons).build()
  )
}
