/*
 * Writes a CategoryConstraintInput's categories and count only when each is present; reading it
 * from JSON is refused.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.CategoryConstraintInput

object CategoryConstraintInput_InputAdapter : Adapter<CategoryConstraintInput> {
  /**
   * An input type is only ever written, so reading one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryConstraintInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategoryConstraintInput,
  ) {
    // An absent field is left out of the JSON entirely rather than written as null, so the server
    // can tell unset from empty.
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // present() unwraps the Optional and the list adapter writes each category id as a string.
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.categories)
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
  }
}
