/*
 * Describes the class-choice query, which reads the `categories` field three times under the
 * aliases `specialities`, `languages` and `options`. All three use the same `parentCategoryId`
 * variable but different literal `topic` filters. The aliases become the response keys, which lets
 * one selection set hold the same field with different arguments. Each alias has its own pair of
 * category and availability lists, and the three pairs have identical shapes.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.CategoryPlatformAvailability
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Status

object GetClassChoiceQuerySelections {
  /**
   * Each category's mobile availability is a required enum value.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(CompiledField.Builder(name="mobile",
      type=Availability.type.notNull()).build())

  /**
   * Used by the `specialities` alias. `status` and `platformAvailability` are non-null, so a
   * category without them does not fit this shape.
   */
  private val __categories: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="learningId",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name="status",
      type=Status.type.notNull()).build(),
      CompiledField.Builder(name="platformAvailability",
      type=CategoryPlatformAvailability.type.notNull()).selections(__platformAvailability).build())

  /**
   * Used only by `__categories1`, the `languages` branch.
   */
  private val __platformAvailability1: List<CompiledSelection> = listOf(CompiledField.Builder(name="mobile",
      type=Availability.type.notNull()).build())

  /**
   * Used by the `languages` alias. Its content matches `__categories`.
   */
  private val __categories1: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="learningId",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name="status",
      type=Status.type.notNull()).build(),
      CompiledField.Builder(name="platformAvailability",
      type=CategoryPlatformAvailability.type.notNull()).selections(__platformAvailability1).build())

  /**
   * Used only by `__categories2`, the `options` branch.
   */
  private val __platformAvailability2: List<CompiledSelection> = listOf(CompiledField.Builder(name="mobile",
      type=Availability.type.notNull()).build())

  /**
   * Used by the `options` alias. Its content matches the other two category lists.
   */
  private val __categories2: List<CompiledSelection> = listOf(CompiledField.Builder(name="_id",
      type=GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name="learningId",
      type=GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name="status",
      type=Status.type.notNull()).build(),
      CompiledField.Builder(name="platformAvailability",
      type=CategoryPlatformAvailability.type.notNull()).selections(__platformAvailability2).build())

  /**
   * Each filter is an input-object map that mixes a fixed `topic` string with the runtime
   * `parentCategoryId` variable. For example, with a parent id "P", the response gets three
   * arrays, `specialities`, `languages` and `options`, each holding the categories under "P" for
   * its own topic.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name = "categories", type = Category.type.list()).alias("specialities")
      .arguments(
      listOf(
          CompiledArgument.Builder(name="filter", value=mapOf<String, Any?>("topic" to "Spécialités",
      "parentId" to CompiledVariable("parentCategoryId"))).build())).selections(__categories).build(),
      CompiledField.Builder(name="categories", type=Category.type.list()).alias("languages").arguments(listOf(
      CompiledArgument.Builder(name="filter", value=mapOf<String, Any?>("topic" to "Langues vivantes",
      "parentId" to CompiledVariable("parentCategoryId"))).build())).selections(__categories1).build(),
      CompiledField.Builder(name="categories", type=Category.type.list()).alias("options").arguments(listOf(
      CompiledArgument.Builder(name="filter", value=mapOf<String, Any?>("topic" to "Options",
      "parentId" to CompiledVariable("parentCategoryId"))).build())).selections(__categories2).build())
}
