/*
 * Converts the JSON response of the diploma regroupment autocomplete query to and from its data
 * classes. Data reads the single diplomasRegroupment field as a list of objects and passes each
 * element to DiplomasRegroupment, which reads id and name as nullable strings. Every fromJson
 * loops over the object's keys with selectName against its RESPONSE_NAMES and exits on the first
 * unmatched result. The matching toJson methods write the keys in the same order.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.norvanor.AutoCompleteDiplomaRegroupmentQuery

object AutoCompleteDiplomaRegroupmentQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteDiplomaRegroupmentQuery.Data> {
    /**
     * selectName returns the index into this list, which the when branches below rely on.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "diplomasRegroupment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteDiplomaRegroupmentQuery.Data {
      var _diplomasRegroupment: List<AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array, and obj() wraps each element's object so that
          // DiplomasRegroupment sees only the fields inside it.
          0 -> _diplomasRegroupment = DiplomasRegroupment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if it was absent or null, _diplomasRegroupment is still null and !!
      // throws, while an empty array yields an empty list.
      return AutoCompleteDiplomaRegroupmentQuery.Data(
        diplomasRegroupment = _diplomasRegroupment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteDiplomaRegroupmentQuery.Data,
    ) {
      writer.name("diplomasRegroupment")
      DiplomasRegroupment.obj().list().toJson(writer, customScalarAdapters, value.diplomasRegroupment)
    }
  }

  object DiplomasRegroupment : Adapter<AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        // An index of 0 or 1 fills the matching field; a key met twice keeps the later value, and
        // a key never met stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
