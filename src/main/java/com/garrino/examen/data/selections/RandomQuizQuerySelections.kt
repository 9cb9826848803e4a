/*
 * Describes, as nested Apollo selection lists, the shape of the random quiz response. That
 * response is a list of quizzes, and each quiz has its exercises, their questions and answers, its
 * parent category chain and its related lessons. Each private list holds the fields read under one
 * object field. It is attached to that field through selections(), so the tree is built bottom-up
 * and rooted at __root. An object's properties initialize in declaration order, so each child list
 * is declared above the list that uses it; moving a parent above its child would make it read a
 * value that is not yet initialized.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Answer
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.CategoryPlatformAvailability
import com.garrino.examen.data.type.Exercise
import com.garrino.examen.data.type.Explanation
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLFloat
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Question
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.RelatedActivitiesData
import com.garrino.examen.data.type.Score
import com.garrino.examen.data.type.Status

/**
 * Generated GraphQL response compiled field selection objects
 */
public object RandomQuizQuerySelections {
  /**
   * Asset fields for files attached directly to an exercise: _id and s3swhUrl are declared
   * non-null, while mime may be absent. __questionAssets and __answerAssets repeat the same three
   * fields as separate lists, so editing one of them leaves the others unchanged.
   */
  private val __okulusAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mime", GraphQLString.type).build(),
    CompiledField.Builder("s3swhUrl", GraphQLString.type.notNull()).build(),
  )

  /**
   * Here a score exposes only success, typed as a non-null Float, unlike the Int score fields on
   * the quiz itself.
   */
  private val __score: List<CompiledSelection> = listOf(
    CompiledField.Builder("success", GraphQLFloat.type.notNull()).build(),
  )

  private val __explanation: List<CompiledSelection> = listOf(
    CompiledField.Builder("text", GraphQLString.type.notNull()).build(),
  )

  private val __questionAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mime", GraphQLString.type).build(),
    CompiledField.Builder("s3swhUrl", GraphQLString.type.notNull()).build(),
  )

  private val __answerAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mime", GraphQLString.type).build(),
    CompiledField.Builder("s3swhUrl", GraphQLString.type.notNull()).build(),
  )

  /**
   * One answer option: isCorrect is non-null, while text and gapIndex may be null, and gapIndex is
   * read as a String rather than an Int.
   */
  private val __possibleAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("isCorrect", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("gapIndex", GraphQLString.type).build(),
    CompiledField.Builder("okulusAssets", File.type.list()).selections(__answerAssets).build(),
  )

  /**
   * A question's score and explanation are declared as non-null objects, each narrowed to its own
   * sub-selection, while its assets and answers are nullable lists.
   */
  private val __questionsData: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("score", Score.type.notNull()).selections(__score).build(),
    CompiledField.Builder("type", QuestionType.type.notNull()).build(),
    CompiledField.Builder("explanation", Explanation.type.notNull()).selections(__explanation).build(),
    CompiledField.Builder("okulusAssets", File.type.list()).selections(__questionAssets).build(),
    CompiledField.Builder("possibleAnswers", Answer.type.list()).selections(__possibleAnswers).build(),
  )

  /**
   * Each exercise carries a non-null containsLatex flag next to its nullable text, plus its own
   * asset list and the nested list of questions.
   */
  private val __exerciseListData: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("containsLatex", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("okulusAssets", File.type.list()).selections(__okulusAssets).build(),
    CompiledField.Builder("questionsData", Question.type.list()).selections(__questionsData).build(),
  )

  /**
   * The mobile availability of a parent category; __parentPlatformAvailability repeats this single
   * field for the level above.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder("mobile", Availability.type.notNull()).build(),
  )

  private val __parentPlatformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder("mobile", Availability.type.notNull()).build(),
  )

  /**
   * The level above a parent category selects no _id, only slug, status and availability, and it
   * nests no further parent. The category chain is therefore read at most two levels deep.
   */
  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder("slug", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("status", Status.type.notNull()).build(),
    CompiledField.Builder("platformAvailability", CategoryPlatformAvailability.type.notNull()).selections(__parentPlatformAvailability).build(),
  )

  /**
   * Each parent category, with an optional parent of its own read through __parent.
   */
  private val __parentCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("slug", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("status", Status.type.notNull()).build(),
    CompiledField.Builder("platformAvailability", CategoryPlatformAvailability.type.notNull()).selections(__platformAvailability).build(),
    CompiledField.Builder("parent", Category.type).selections(__parent).build(),
  )

  /**
   * Lesson-only fields; accessType and status are nullable here, whereas status is non-null on
   * categories.
   */
  private val __onLesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("accessType", AccessType.type).build(),
    CompiledField.Builder("status", Status.type).build(),
  )

  /**
   * __typename is requested next to the inline fragment so that each related activity's concrete
   * type is known. Only objects whose type is Lesson get the __onLesson fields, and any other type
   * yields just __typename.
   */
  private val __relatedActivitiesData: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Lesson", listOf("Lesson")).selections(__onLesson).build(),
  )

  /**
   * Fields of each returned quiz: maximalScore and successScore are non-null Ints and accessType
   * is nullable. The three list fields hang off the sub-selections declared above.
   */
  private val __randomQuizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder("_id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("maximalScore", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("successScore", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("accessType", AccessType.type).build(),
    CompiledField.Builder("exerciseListData", Exercise.type.list()).selections(__exerciseListData).build(),
    CompiledField.Builder("parentCategories", Category.type.list()).selections(__parentCategories).build(),
    CompiledField.Builder("relatedActivitiesData", RelatedActivitiesData.type.list()).selections(__relatedActivitiesData).build(),
  )

  /**
   * The only public entry point. categoryIds is bound to the operation variable named
   * categoryIdList, a different name from the argument. size is fixed at 1 in the selection
   * itself, so changing either one needs an edit here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("randomQuizzes", Quiz.type.list()).arguments(listOf(
        CompiledArgument.Builder("categoryIds", CompiledVariable("categoryIdList")).build(),
        CompiledArgument.Builder("size", 1).build()
      )).selections(__randomQuizzes).build(),
  )
}
