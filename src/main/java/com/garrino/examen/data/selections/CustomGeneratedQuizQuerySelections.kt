package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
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

/**
 * Selection tree for a quiz generated from the criteria variable. It reuses the exercise shape,
 * but possibleAnswers carry assets while questions themselves request none.
 */
public object CustomGeneratedQuizQuerySelections {
  /**
   * An asset requires an _id and an s3swhUrl, while mime may be null.
   */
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
   * Asset fields for answers, held apart from __okulusAssets, which serves the exercise-level
   * assets. Both lists must be kept in step by hand.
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
   * isCorrect is non-null, so every answer must state whether it is correct. text and gapIndex are
   * nullable, and gapIndex is typed as a String, not an Int.
   */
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
    ).selections(__okulusAssets1).build()
  )

  /**
   * score and explanation are non-null objects, so a question lacking either makes the whole
   * response fail to parse. possibleAnswers may be null.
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
      name = "possibleAnswers",
      type = CompiledGraphQL.`_list`(Answer.type)
    ).selections(__possibleAnswers).build()
  )

  private val __exerciseListData: List<CompiledSelection> = listOf(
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
   * Both title and maximalScore are required, while exerciseListData may be null or contain null
   * exercises.
   */
  private val __customGeneratedQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "exerciseListData",
      type = CompiledGraphQL.`_list`(Exercise.type)
    ).selections(__exerciseListData).build()
  )

  /**
   * customGeneratedQuiz passes the criteria variable through unchanged, and its result may be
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
