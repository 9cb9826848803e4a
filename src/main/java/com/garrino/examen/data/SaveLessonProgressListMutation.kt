/*
 * Describes an Apollo GraphQL mutation that sends a list of lesson progress records in one request
 * and reads back the stored rows. The variables adapter writes the data list, and the response
 * adapter builds Data from the answer. The returned fields are the ones the lesson progress query
 * reads, so results from both can be handled the same way.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.SaveLessonProgressListMutation_ResponseAdapter
import com.garrino.examen.data.adapter.SaveLessonProgressListMutation_VariablesAdapter
import com.garrino.examen.data.selections.SaveLessonProgressListMutationSelections
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.LessonProgressInput

/**
 * Optional.Absent omits the variable and Optional.Present(null) sends null; a present list must
 * hold no null entries, matching [LessonProgressInput!].
 */
data class SaveLessonProgressListMutation(
  val data: Optional<List<LessonProgressInput>?>,
) : Mutation<SaveLessonProgressListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SaveLessonProgressListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      SaveLessonProgressListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Mutation.type
  ).selections(SaveLessonProgressListMutationSelections.__root).build()

  /**
   * One entry per stored record, though the list and its entries may be null; the shown code does
   * not guarantee that the order or count matches the input.
   */
  data class Data(
    val lessonProgressPostBulk: List<LessonProgressPostBulk?>?,
  ) : Mutation.Data

  /**
   * id is the server's integer key for the record, and gutenberg_uuid links it back to content
   * when present.
   */
  data class LessonProgressPostBulk(
    val id: Int,
    val gutenberg_uuid: String?,
    val status: BookmarkStatus,
    val section: BookmarkSection?,
  )

  companion object {
    const val OPERATION_ID: String =
        "06ca838386237fc5099d7aa67043d47df0e9d9b40c05ea1c265767ffda277b56"

    /**
     * One bulk call stores the whole list, so a caller with many local records sends them together
     * instead of one request per record.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SaveLessonProgressListMutation(${'$'}data: [LessonProgressInput!]) { lessonProgressPostBulk(data: ${'$'}data) { id gutenberg_uuid status section } }"

    const val OPERATION_NAME: String = "SaveLessonProgressListMutation"
  }
}
