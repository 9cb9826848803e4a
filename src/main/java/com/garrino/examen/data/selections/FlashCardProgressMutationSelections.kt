/*
 * Describes the selection set of the flashcard-progress mutation: one root field that takes an
 * `input` variable and asks back only for the integer `id` of the resulting record.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.FlashcardProgress
import com.garrino.examen.data.type.GraphQLInt

object FlashCardProgressMutationSelections {
  private val __flashcardProgressPost: List<CompiledSelection> = listOf(CompiledField.Builder(name="id",
      type=GraphQLInt.type.notNull()).build())

  /**
   * The argument and the variable are both named `input`. The result type is nullable, so the
   * mutation can return no record at all.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name="flashcardProgressPost",
      type=FlashcardProgress.type).arguments(listOf(
      CompiledArgument.Builder(name="input", value=CompiledVariable("input")).build())).selections(__flashcardProgressPost).build())
}
