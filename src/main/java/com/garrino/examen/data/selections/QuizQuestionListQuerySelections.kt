/*
 * Describes a slim quiz query that fetches, for the quiz chosen by the quizId variable, only the
 * ids of its exercises and of each exercise's questions. Selection lists are nested from the
 * question ids up to __root, and each is declared before the list that uses it because object
 * properties initialize in order.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Exercise
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Question
import com.garrino.examen.data.type.Quiz

object QuizQuestionListQuerySelections {
  /**
   * A question contributes its non-null _id and nothing else.
   */
  private val __questionsData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * An exercise carries its _id and its question list, shaped by __questionsData above.
   */
  private val __exerciseListData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questionsData",
      type = Question.type.list()
    ).selections(__questionsData).build()
  )

  /**
   * The quiz gives its _id and its exercise list; scores, titles and categories are left out.
   */
  private val __quiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "exerciseListData",
      type = Exercise.type.list()
    ).selections(__exerciseListData).build()
  )

  /**
   * Entry point for the query: quiz with id bound to the quizId variable. The result may be null.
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
