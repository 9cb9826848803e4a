package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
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

/**
 * Selection tree for a single exercise looked up by the id variable. Unlike the generated quiz,
 * each question here also requests its own okulusAssets.
 */
public object ExerciseQuerySelections {
  private val __okulusAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build()
  )

  private val __score: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = CompiledGraphQL.`_notNull`(GraphQLFloat.type)
    ).build()
  )

  private val __explanation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build()
  )

  /**
   * Asset selection for question-level assets, wired into __questionsData.
   */
  private val __okulusAssets1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build()
  )

  /**
   * Asset selection for answers, the third identical asset list in this object. __okulusAssets
   * covers exercise assets, __okulusAssets1 covers question assets, and this one covers answer
   * assets.
   */
  private val __okulusAssets2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build()
  )

  private val __possibleAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = CompiledGraphQL.`_notNull`(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "gapIndex",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = CompiledGraphQL.`_list`(File.type)
    ).selections(__okulusAssets2).build()
  )

  /**
   * Question fields in this query include okulusAssets between explanation and possibleAnswers.
   * score and explanation remain non-null.
   */
  private val __questionsData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = CompiledGraphQL.`_notNull`(Score.type)
    ).selections(__score).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledGraphQL.`_notNull`(QuestionType.type)
    ).build(),
    CompiledField.Builder(
      name = "explanation",
      type = CompiledGraphQL.`_notNull`(Explanation.type)
    ).selections(__explanation).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = CompiledGraphQL.`_list`(File.type)
    ).selections(__okulusAssets1).build(),
    CompiledField.Builder(
      name = "possibleAnswers",
      type = CompiledGraphQL.`_list`(Answer.type)
    ).selections(__possibleAnswers).build()
  )

  /**
   * containsLatex is a non-null Boolean, so the caller always knows whether the text needs LaTeX
   * rendering. text itself may be null.
   */
  private val __exercise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "containsLatex",
      type = CompiledGraphQL.`_notNull`(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = CompiledGraphQL.`_list`(File.type)
    ).selections(__okulusAssets).build(),
    CompiledField.Builder(
      name = "questionsData",
      type = CompiledGraphQL.`_list`(Question.type)
    ).selections(__questionsData).build()
  )

  /**
   * The root exercise field takes the id variable, and its result may be null when no exercise
   * matches.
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
