/*
 * Adapts QuestionType to GraphQL JSON as a single string. Reading passes the raw string to
 * safeValueOf, and writing outputs rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.QuestionType

object QuestionType_ResponseAdapter : Adapter<QuestionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionType {
    // The !! turns a JSON null into a NullPointerException, so this adapter never returns null.
    val rawValue = reader.nextString()!!
    return QuestionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionType,
  ) {
    writer.value(value.rawValue)
  }
}
