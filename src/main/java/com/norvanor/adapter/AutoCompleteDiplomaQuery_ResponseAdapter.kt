/*
 * Converts the JSON response of the diploma autocomplete query to and from its Kotlin data
 * classes. Data reads the single diplomas field as a list of objects and hands each element to
 * Diploma, which reads id and name as nullable strings. Each fromJson walks the keys of the
 * current object with selectName against its RESPONSE_NAMES and stops at the first result that is
 * not a known index. Each toJson writes the same keys back in a fixed order.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.norvanor.AutoCompleteDiplomaQuery

object AutoCompleteDiplomaQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteDiplomaQuery.Data> {
    /**
     * The position in this list is the index selectName returns, so it must match the branches of
     * the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "diplomas"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteDiplomaQuery.Data {
      var _diplomas: List<AutoCompleteDiplomaQuery.Diploma>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces around each element, and list() handles the surrounding
          // array.
          0 -> _diplomas = Diploma.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws when diplomas never appeared in the object or was null; {"diplomas": []} gives
      // an empty list.
      return AutoCompleteDiplomaQuery.Data(
        diplomas = _diplomas!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteDiplomaQuery.Data,
    ) {
      writer.name("diplomas")
      Diploma.obj().list().toJson(writer, customScalarAdapters, value.diplomas)
    }
  }

  object Diploma : Adapter<AutoCompleteDiplomaQuery.Diploma> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteDiplomaQuery.Diploma {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A key seen twice keeps its last value, and a missing key leaves the field null.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteDiplomaQuery.Diploma(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteDiplomaQuery.Diploma,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
