/*
 * Describes the selection for a quiz progress query. The root `quizProgress` field is filtered by
 * creation date and product, and it is paged. Each entry carries its own attempt fields plus a
 * nested `quiz` with the score bounds. `__quiz` comes before `__quizProgress`, and that comes
 * before `__root`, because each is nested in the next and object properties initialize top to
 * bottom.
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
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.QuizProgress

public object GetQuizProgressListQuerySelections {
  /**
   * Score bounds of the quiz an entry refers to. Both are non-null whenever `quiz` itself is
   * present.
   */
  private val __quiz: List<CompiledSelection> = listOf(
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
   * `score` is nullable, so an entry may have no score even though `status` and `created_at` are
   * always non-null. `created_at` is a plain string, not a date scalar. The nested `quiz` is
   * nullable, so its bounds may be absent.
   */
  private val __quizProgress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gutenberg_uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = BookmarkSection.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = BookmarkType.type
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BookmarkStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quiz",
      type = Quiz.type
    ).selections(__quiz).build()
  )

  /**
   * Arguments are matched by name, not by order. `created_after` reads the `createdAfter`
   * variable, `page` and `product` read variables of the same names, and `perPage` is fixed at 20.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quizProgress",
      type = QuizProgress.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "created_after",
          value = CompiledVariable("createdAfter")
        ).build(),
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
        ).build()
      )
    ).selections(__quizProgress).build()
  )
}
