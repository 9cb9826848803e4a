/*
 * Serializes the optional "data" variable of a SaveQuizProgressListMutation as a list of quiz
 * progress objects, or leaves the field out when the value is absent.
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
import com.garrino.examen.data.SaveQuizProgressListMutation
import com.garrino.examen.data.type.adapter.QuizProgressInput_InputAdapter

object SaveQuizProgressListMutation_VariablesAdapter : Adapter<SaveQuizProgressListMutation> {
  /**
   * Always throws; parsing is not supported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveQuizProgressListMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveQuizProgressListMutation,
  ) {
    // Only Optional.Present values are written, so a present empty list becomes "data": [] and a
    // present null becomes "data": null.
    if (value.data is Optional.Present) {
      writer.name("data")
      // present() unwraps the Optional, nullable() lets null through, list() writes the array, and
      // obj() writes each element as an object via QuizProgressInput_InputAdapter.
      QuizProgressInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.data)
    }
  }
}
