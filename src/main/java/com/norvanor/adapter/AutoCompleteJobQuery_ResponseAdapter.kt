/*
 * Converts the JSON response of the profession autocomplete query to and from its data classes.
 * Data reads the professions field as an optional list of objects and delegates each element to
 * Profession, which reads id and name as nullable strings. Each fromJson matches keys through
 * selectName against its RESPONSE_NAMES and leaves the loop on the first unmatched result; toJson
 * writes the keys in the same fixed order.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norvanor.AutoCompleteJobQuery

object AutoCompleteJobQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteJobQuery.Data> {
    /**
     * The index of each name here is what selectName returns, so the order must match the when
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "professions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteJobQuery.Data {
      var _professions: List<AutoCompleteJobQuery.Profession>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for the whole list, while list() and obj() parse the
          // array of objects when one is present.
          0 -> _professions = Profession.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No assertion here: a missing or null professions field gives a Data whose professions is
      // null.
      return AutoCompleteJobQuery.Data(
        professions = _professions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteJobQuery.Data,
    ) {
      writer.name("professions")
      // The same adapter chain as fromJson, so a null list is written back as JSON null.
      Profession.obj().list().nullable().toJson(writer, customScalarAdapters, value.professions)
    }
  }

  object Profession : Adapter<AutoCompleteJobQuery.Profession> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteJobQuery.Profession {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key overwrites the earlier value, and an absent key leaves the field null.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteJobQuery.Profession(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteJobQuery.Profession,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
