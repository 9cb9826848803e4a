/*
 * Writes a GetFlashcardListQuery's two variables, the flashcard type followed by the page number,
 * as fields of the variables JSON object.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetFlashcardListQuery
import com.garrino.examen.data.type.adapter.FlashcardType_ResponseAdapter

object GetFlashcardListQuery_VariablesAdapter : Adapter<GetFlashcardListQuery> {
  /**
   * Throws at once; these variables are never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFlashcardListQuery,
  ) {
    writer.name("flashcardType")
    // The type is written through FlashcardType_ResponseAdapter rather than a plain string
    // adapter.
    FlashcardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.flashcardType)
    writer.name("page")
    // page is written as a JSON number, so 2 becomes "page": 2.
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
