/*
 * Describes, as Apollo compiled selections, the field tree the quiz query reads: one root `quiz`
 * field keyed by a `quizId` variable, with nested lists of parent categories and related
 * activities. Apollo's runtime walks these lists to map response JSON onto cache records and data
 * builders. The private lists are leaves, and each is attached to its parent field through
 * `selections(...)`. Only `__root` is public, so callers see the whole tree and never a fragment
 * of it. A `notNull()` marker means that field must be present in the response; every other field
 * may be null.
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
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.RelatedActivitiesData

object FailedQuizQuerySelections {
  /**
   * Each parent category always carries a non-null `_id`, while `title` may be missing.
   */
  private val __parentCategories: List<CompiledSelection> =
      listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type).build())

  private val __onLesson: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "accessType", type = AccessType.type).build())

  /**
   * `__typename` is always selected so the runtime can decide per item whether the `Lesson` inline
   * fragment applies. An item of any other type keeps only its `__typename`; a `Lesson` item also
   * gets `_id` and `accessType` from `__onLesson`.
   */
  private val __relatedActivitiesData: List<CompiledSelection> = listOf(CompiledField.Builder(name="__typename",
      type=GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition="Lesson", possibleTypes=listOf("Lesson")).selections(__onLesson).build())

  /**
   * The fields `_id`, `title` and the three integer counts are non-null, so a quiz record lacking
   * any of them does not match this shape. `exerciseList` is a nullable list of nullable strings.
   */
  private val __quiz: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="title",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="maximalScore",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name="successScore",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name="questionCount",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "accessType", type = AccessType.type).build(),
      CompiledField.Builder(name = "exerciseList", type = GraphQLString.type.list()).build(),
      CompiledField.Builder(name = "parentCategories", type = Category.type.list()).selections(__parentCategories).build(),
      CompiledField.Builder(name = "relatedActivitiesData", type = RelatedActivitiesData.type.list()).selections(__relatedActivitiesData).build())

  /**
   * `id` is bound to the operation variable `quizId`, whose value is filled in from the variables
   * supplied with the query. The `quiz` type is nullable, so the whole subtree may be absent.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name = "quiz", type = Quiz.type).arguments(
      listOf(
          CompiledArgument.Builder(name="id", value=CompiledVariable("quizId")).build())).selections(__quiz).build())
}
