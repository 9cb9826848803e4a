/*
 * Describes one Apollo GraphQL mutation that posts flashcard progress and reads back the id of the
 * stored record. The client asks this object for its document or id, writes the variables through
 * the variables adapter, and parses the answer with the response adapter into Data. rootField
 * gives the selection tree under data that the response is read against.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.FlashCardProgressMutation_ResponseAdapter
import com.garrino.examen.data.adapter.FlashCardProgressMutation_VariablesAdapter
import com.garrino.examen.data.selections.FlashCardProgressMutationSelections
import com.garrino.examen.data.type.FlashcardProgressInput

/**
 * Optional.Absent leaves the input variable out of the request, while Optional.Present(null) sends
 * an explicit null.
 */
data class FlashCardProgressMutation(
  val input: Optional<FlashcardProgressInput?>,
) : Mutation<FlashCardProgressMutation.Data> {
  /**
   * The hash that identifies this exact document when persisted queries are used, so it must
   * change whenever the document text changes.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FlashCardProgressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      FlashCardProgressMutation_ResponseAdapter.Data.obj()

  /**
   * Ties the root type to the selection set so that fields can be matched against the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Mutation.type
  ).selections(FlashCardProgressMutationSelections.__root).build()

  /**
   * flashcardProgressPost is null when the server answers the field with null.
   */
  data class Data(
    val flashcardProgressPost: FlashcardProgressPost?,
  ) : Mutation.Data

  /**
   * Only the id is selected, so nothing else about the stored progress comes back.
   */
  data class FlashcardProgressPost(
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "aac46ad06bfb90e7379b3efea28b6037d3f5677adcb451a7fad756bbb96c208e"

    val OPERATION_DOCUMENT: String
      get() = "mutation FlashCardProgressMutation(${'$'}input: FlashcardProgressInput) { flashcardProgressPost(input: ${'$'}input) { id } }"

    const val OPERATION_NAME: String = "FlashCardProgressMutation"
  }
}
