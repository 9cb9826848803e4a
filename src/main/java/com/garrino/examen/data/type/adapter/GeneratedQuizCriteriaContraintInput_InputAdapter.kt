/*
 * Serializes a GeneratedQuizCriteriaContraintInput, writing each of its three fields only when its
 * Optional is Present. Category constraints are delegated to their own input adapter through a
 * chain of wrappers, and the two counts go through the nullable int adapter.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.GeneratedQuizCriteriaContraintInput

object GeneratedQuizCriteriaContraintInput_InputAdapter : Adapter<GeneratedQuizCriteriaContraintInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneratedQuizCriteriaContraintInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GeneratedQuizCriteriaContraintInput,
  ) {
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // Read the chain from the right. present() unwraps the Optional, nullable() allows the whole
      // list to be null, list() writes an array, the inner nullable() allows null elements, and
      // obj() puts braces around each element. For example, Present(listOf(c, null)) writes
      // "categories": [{...}, null].
      CategoryConstraintInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.categories)
    }
    if (value.videoCount is Optional.Present) {
      writer.name("videoCount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.videoCount)
    }
    if (value.seriousFaultCount is Optional.Present) {
      writer.name("seriousFaultCount")
      // Like videoCount, a Present(null) sends an explicit null, while Absent leaves the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.seriousFaultCount)
    }
  }
}
