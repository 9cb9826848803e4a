/*
 * Describes, as an Apollo compiled selection tree, the full quiz query: one quiz looked up by the
 * quizId variable, with its scores, its exercises and their questions and answers, its parent
 * categories with their parents, and related lessons. The public __root list is the entry point.
 * Each private list is the selection set of one nested object field, attached to its parent with
 * selections(). The object's properties initialize top to bottom, so every child list is declared
 * above the list that refers to it.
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

object QuizQuerySelections {
  /**
   * Files attached directly to an exercise. The three okulusAssets lists in this object select the
   * same three fields but are separate values, one per nesting level. Editing one changes only
   * that level.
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
   * The question's score object carries a single non-null float, success.
   */
  private val __score: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * The question's explanation is reduced to its non-null text.
   */
  private val __explanation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Files attached to a question, used by __questionsData.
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
   * Files attached to a possible answer, used by __possibleAnswers.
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
   * Each possible answer gives its non-null _id and isCorrect flag, optional text, and a nullable
   * gapIndex selected as a string rather than an integer. Its files come from __okulusAssets2.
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
   * Per-question fields. score, type and explanation are non-null, so a question missing any of
   * them fails the non-null contract. The question's own files and its answer list are nested
   * through __okulusAssets1 and __possibleAnswers.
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
   * Per-exercise fields: _id and a non-null containsLatex flag, nullable text, the exercise's
   * files, and its questions. Questions take their full shape from __questionsData, so this list
   * must follow it.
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
   * Platform availability is narrowed to the non-null mobile value.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Availability.type.notNull()
    ).build()
  )

  /**
   * A category's parent is read only one level up, as _id and slug. No deeper ancestors are
   * selected.
   */
  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each parent category brings non-null _id, slug, status and mobile availability, plus an
   * optional parent. Status here is non-null, unlike the nullable status on the quiz and on
   * related lessons.
   */
  private val __parentCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "platformAvailability",
      type = CategoryPlatformAvailability.type.notNull()
    ).selections(__platformAvailability).build(),
    CompiledField.Builder(
      name = "parent",
      type = Category.type
    ).selections(__parent).build()
  )

  /**
   * Fields read only for related activities whose type is Lesson: the non-null _id, plus nullable
   * access type and status.
   */
  private val __onLesson: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build()
  )

  /**
   * __typename is always selected so the Lesson fragment can be matched. Items of any type other
   * than Lesson come back with just their type name.
   */
  private val __relatedActivitiesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Lesson",
      possibleTypes = listOf(
        "Lesson"
      )
    ).selections(__onLesson).build()
  )

  /**
   * Top-level quiz fields. Unlike the lesson query's Quiz fragment, this list has no status,
   * questionCount or plain exerciseList. Instead it expands exercises in full through
   * exerciseListData.
   */
  private val __quiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "exerciseListData",
      type = Exercise.type.list()
    ).selections(__exerciseListData).build(),
    CompiledField.Builder(
      name = "parentCategories",
      type = Category.type.list()
    ).selections(__parentCategories).build(),
    CompiledField.Builder(
      name = "relatedActivitiesData",
      type = RelatedActivitiesData.type.list()
    ).selections(__relatedActivitiesData).build()
  )

  /**
   * Root field quiz, looked up with the id argument taken from the quizId operation variable. The
   * result is nullable.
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
