/*
 * Defines a GraphQL query that takes a parent category id and fetches three category lists
 * (specialities, languages, options) in one request. Each list is an alias of the same
 * `categories` field, filtered by a different fixed topic. The Apollo runtime gets the operation
 * id, text and name from this class. It writes the one variable through the variables adapter and
 * parses the response into `Data` using the response adapter and the root selections.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetClassChoiceQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetClassChoiceQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetClassChoiceQuerySelections
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status

data class GetClassChoiceQuery(
  val parentCategoryId: String,
) : Query<GetClassChoiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Serializes `parentCategoryId`, the only variable the query document declares.
    GetClassChoiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetClassChoiceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetClassChoiceQuerySelections.__root).build()

  /**
   * Each alias list is nullable on its own, so one list can be null while the others are present.
   */
  data class Data(
    val specialities: List<Speciality>?,
    val languages: List<Language>?,
    val options: List<Option>?,
  ) : Query.Data

  data class Speciality(
    val _id: String,
    val learningId: Int,
    val status: Status,
    val platformAvailability: PlatformAvailability,
  )

  data class PlatformAvailability(
    val mobile: Availability,
  )

  data class Language(
    val _id: String,
    val learningId: Int,
    val status: Status,
    val platformAvailability: PlatformAvailability1,
  )

  /**
   * Each alias gets its own nested availability type even though all three have the same shape, so
   * these classes are distinct types and cannot be assigned to one another.
   */
  data class PlatformAvailability1(
    val mobile: Availability,
  )

  data class Option(
    val _id: String,
    val learningId: Int,
    val status: Status,
    val platformAvailability: PlatformAvailability2,
  )

  data class PlatformAvailability2(
    val mobile: Availability,
  )

  companion object {
    /**
     * Returned by `id()` as the operation's fixed identifier.
     */
    const val OPERATION_ID: String =
        "c6daaafb875d8e18b9dec95dc09011b50b8d3bd3e7b72d5b650a37bb7ba56dd0"

    /**
     * `${'$'}` emits a literal dollar sign so Kotlin does not read `$parentCategoryId` as a string
     * template. Only the parent id varies between calls; the three topic filters are fixed in the
     * text.
     */
    val OPERATION_DOCUMENT: String =
        "query GetClassChoiceQuery(${'$'}parentCategoryId: String!) { specialities: categories(filter: { topic: \"Spécialités\" parentId: ${'$'}parentCategoryId } ) { _id learningId status platformAvailability { mobile } } languages: categories(filter: { topic: \"Langues vivantes\" parentId: ${'$'}parentCategoryId } ) { _id learningId status platformAvailability { mobile } } options: categories(filter: { topic: \"Options\" parentId: ${'$'}parentCategoryId } ) { _id learningId status platformAvailability { mobile } } }"

    const val OPERATION_NAME: String = "GetClassChoiceQuery"
  }
}
