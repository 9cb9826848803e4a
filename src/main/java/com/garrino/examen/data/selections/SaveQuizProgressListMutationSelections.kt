/*
 * Describes the bulk quiz-progress mutation. quizProgressPostBulk takes the data variable and
 * returns a list of progress entries, each with an optional quiz reduced to its two score fields.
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

/**
 * Generated GraphQL response compiled field selection objects
 */
public object SaveQuizProgressListMutationSelections {
  /**
   * Only successScore and maximalScore are read back from the quiz, both as non-null Ints,
   * matching the fields of the same names in the random quiz selection.
   */
  private val __quiz: List<CompiledSelection> = listOf(
    CompiledField.Builder("successScore", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("maximalScore", GraphQLInt.type.notNull()).build(),
  )

  /**
   * Unlike lesson progress, each entry also carries type, score and created_at. score is a
   * nullable Int, and created_at is a non-null String rather than a date type.
   */
  private val __quizProgressPostBulk: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("gutenberg_uuid", GraphQLString.type).build(),
    CompiledField.Builder("section", BookmarkSection.type).build(),
    CompiledField.Builder("type", BookmarkType.type).build(),
    CompiledField.Builder("score", GraphQLInt.type).build(),
    CompiledField.Builder("status", BookmarkStatus.type.notNull()).build(),
    CompiledField.Builder("created_at", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("quiz", Quiz.type).selections(__quiz).build(),
  )

  /**
   * The data argument is bound to the operation variable of the same name, as in the
   * lesson-progress mutation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("quizProgressPostBulk", QuizProgress.type.list()).arguments(listOf(
        CompiledArgument.Builder("data", CompiledVariable("data")).build()
      )).selections(__quizProgressPostBulk).build(),
  )
}
