/*
 * Converts LearningType between the enum and the plain string in GraphQL JSON, reading through
 * safeValueOf and writing the enum's rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.LearningType

object LearningType_ResponseAdapter : Adapter<LearningType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningType {
    // A null in the JSON throws NullPointerException via !! instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return LearningType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningType,
  ) {
    // Writes rawValue, the same string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
