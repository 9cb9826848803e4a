/*
 * Describes the selection for a lesson progress query. The root `lessonProgress` field returns a
 * nullable list of progress entries, each with an id, a uuid, a status and a section.
 * `__lessonProgress` is declared first because `__root` nests it and object properties initialize
 * in order.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.LessonProgress

public object GetLessonProgressListQuerySelections {
  /**
   * `id` and `status` are non-null, while `gutenberg_uuid` and `section` may be null.
   */
  private val __lessonProgress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gutenberg_uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BookmarkStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = BookmarkSection.type
    ).build()
  )

  /**
   * `page`, `product` and `updated_after` come from operation variables, and the last reads the
   * camel-case variable `updatedAfter`. `perPage` is fixed at 20, so callers cannot change the
   * page size.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lessonProgress",
      type = LessonProgress.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "page",
          value = CompiledVariable("page")
        ).build(),
        CompiledArgument.Builder(
          name = "perPage",
          value = 20
        ).build(),
        CompiledArgument.Builder(
          name = "product",
          value = CompiledVariable("product")
        ).build(),
        CompiledArgument.Builder(
          name = "updated_after",
          value = CompiledVariable("updatedAfter")
        ).build()
      )
    ).selections(__lessonProgress).build()
  )
}
