/*
 * Describes a small quiz query that reads only the quiz's _id and its two non-null integer scores.
 * The quiz is chosen by the quizId variable, so a caller needing scores alone avoids fetching
 * exercises.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Quiz

object QuizScoreQuerySelections {
  /**
   * Both maximalScore and successScore are non-null integers, so a quiz returned without either
   * breaks the declared contract.
   */
  private val __quiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Root field quiz with id bound to quizId. The selection is the __quiz list declared above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quiz",
      type = Quiz.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("quizId")
      ).build()
    )).selections(__quiz).build()
  )
}
