/*
 * Describes the field tree read by the exercise query: one exercise with its assets, its questions
 * and each question's possible answers. Private lists are declared before the lists that attach
 * them through selections(...), ending in the public __root, which binds the id argument to the id
 * variable. Assets are read at three depths (exercise, question, answer), and each depth uses its
 * own copy of the same _id, mime and s3swhUrl selection.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.Answer
import com.garrino.examen.data.type.Exercise
import com.garrino.examen.data.type.Explanation
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLFloat
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Question
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Score
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object ExerciseQuerySelections {
  /**
   * Used by okulusAssets on the exercise itself; mime is the only nullable field.
   */
  private val __okulusAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A question's score exposes only success, a non-null Float.
   */
  private val __score: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * explanation is non-null on each question, and its only selected field, text, is non-null too.
   */
  private val __explanation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Second copy of the asset fields, attached to okulusAssets on each question.
   */
  private val __okulusAssets1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Third copy, attached to okulusAssets on each possible answer. Changing the asset fields
   * everywhere means editing __okulusAssets, __okulusAssets1 and this list.
   */
  private val __okulusAssets2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * isCorrect is non-null. text, gapIndex and okulusAssets may be null.
   */
  private val __possibleAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gapIndex",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = File.type.list()
    ).selections(__okulusAssets2).build()
  )

  /**
   * Unlike the questionsData in CustomGeneratedQuizQuerySelections, questions here also read
   * okulusAssets. Their assets come from __okulusAssets1, while their answers' assets come from
   * __okulusAssets2.
   */
  private val __questionsData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = Score.type.notNull()
    ).selections(__score).build(),
    CompiledField.Builder(
      name = "type",
      type = QuestionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explanation",
      type = Explanation.type.notNull()
    ).selections(__explanation).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = File.type.list()
    ).selections(__okulusAssets1).build(),
    CompiledField.Builder(
      name = "possibleAnswers",
      type = Answer.type.list()
    ).selections(__possibleAnswers).build()
  )

  /**
   * Has the same fields as each exerciseListData entry of the custom quiz query. Only its nested
   * question selection differs.
   */
  private val __exercise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "containsLatex",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = File.type.list()
    ).selections(__okulusAssets).build(),
    CompiledField.Builder(
      name = "questionsData",
      type = Question.type.list()
    ).selections(__questionsData).build()
  )

  /**
   * The id argument is filled from the operation variable id. The exercise may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "exercise",
      type = Exercise.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build())).selections(__exercise).build()
  )
}
