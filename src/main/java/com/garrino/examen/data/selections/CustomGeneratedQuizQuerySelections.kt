/*
 * Describes the field tree read by the customGeneratedQuiz query, running from the quiz's title
 * and maximalScore down through its exercises, their questions and each question's possible
 * answers. Private lists are selection sets declared leaf-first and chained by selections(...)
 * into the public __root, which binds the criteria argument to the criteria variable. Asset fields
 * (_id, mime, s3swhUrl) are read at two depths, on exercises and on answers, and each depth has
 * its own identical list.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.Answer
import com.garrino.examen.data.type.CustomGeneratedQuiz
import com.garrino.examen.data.type.Exercise
import com.garrino.examen.data.type.Explanation
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLFloat
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Question
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Score
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object CustomGeneratedQuizQuerySelections {
  /**
   * Attached to okulusAssets on each exercise. _id and s3swhUrl are non-null, while mime is
   * nullable.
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
   * success, a non-null Float, is the only field read from Score.
   */
  private val __score: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  private val __explanation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Repeats __okulusAssets for the okulusAssets of possible answers; editing one depth leaves the
   * other unchanged.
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
   * isCorrect is a non-null Boolean. text and gapIndex are nullable strings, and gapIndex is read
   * as a String, not an Int.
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
    ).selections(__okulusAssets1).build()
  )

  /**
   * Questions here select no okulusAssets, unlike the questionsData of ExerciseQuerySelections.
   * Assets in this query reach only exercises and answers. score, type and explanation are
   * non-null.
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
      name = "possibleAnswers",
      type = Answer.type.list()
    ).selections(__possibleAnswers).build()
  )

  /**
   * Each exercise in exerciseListData carries a non-null containsLatex flag, its assets and its
   * questions. The list and its items may be null.
   */
  private val __exerciseListData: List<CompiledSelection> = listOf(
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
   * The quiz itself selects no _id. Only title and maximalScore are read as scalars, and both are
   * non-null.
   */
  private val __customGeneratedQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "exerciseListData",
      type = Exercise.type.list()
    ).selections(__exerciseListData).build()
  )

  /**
   * The criteria argument takes the operation variable of the same name. The returned quiz may be
   * null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customGeneratedQuiz",
      type = CustomGeneratedQuiz.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "criteria",
        value = CompiledVariable("criteria")
      ).build())).selections(__customGeneratedQuiz).build()
  )
}
