/*
 * Writes the optional "data" variable of a SaveLessonProgressListMutation as an array of lesson
 * progress objects, and omits the field completely when the value is absent.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.SaveLessonProgressListMutation
import com.garrino.examen.data.type.adapter.LessonProgressInput_InputAdapter

object SaveLessonProgressListMutation_VariablesAdapter : Adapter<SaveLessonProgressListMutation> {
  /**
   * Throws, since these variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveLessonProgressListMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveLessonProgressListMutation,
  ) {
    // Optional.Absent sends no "data" key at all; Optional.Present(null) still writes "data":
    // null.
    if (value.data is Optional.Present) {
      writer.name("data")
      // The chain reads from the inside out: each element becomes an object, the elements form a
      // list, the list may be null, and present() unwraps the Optional.
      LessonProgressInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.data)
    }
  }
}
