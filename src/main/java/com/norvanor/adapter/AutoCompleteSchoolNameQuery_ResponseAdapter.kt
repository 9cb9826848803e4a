/*
 * Converts the JSON response of AutoCompleteSchoolNameQuery to its Data model and back.
 * Data.fromJson reads the "structures" array and passes each element to Structure, which reads the
 * optional "id" and "name" strings. The two toJson methods follow the same path in reverse and
 * write each field in a fixed order. Both objects are stateless singletons, so one instance can
 * serve every call.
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
import com.norvanor.AutoCompleteSchoolNameQuery

object AutoCompleteSchoolNameQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteSchoolNameQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches below must match it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "structures"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSchoolNameQuery.Data {
      // Stays null when "structures" is absent, because nothing assigns it unless key 0 is met.
      var _structures: List<AutoCompleteSchoolNameQuery.Structure>? = null
      while (true) {
        // selectName gives the index of the next field it recognises, and any other result ends
        // the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: obj() reads each element as a nested object,
          // list() reads the array, and nullable() turns a JSON null into a null list.
          0 -> _structures = Structure.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteSchoolNameQuery.Data(
        structures = _structures
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSchoolNameQuery.Data,
    ) {
      writer.name("structures")
      Structure.obj().list().nullable().toJson(writer, customScalarAdapters, value.structures)
    }
  }

  object Structure : Adapter<AutoCompleteSchoolNameQuery.Structure> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSchoolNameQuery.Structure {
      var _id: String? = null
      // Both fields are optional. For example {"id":"7"} gives Structure(id = "7", name = null),
      // and a repeated key keeps its last value.
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteSchoolNameQuery.Structure(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSchoolNameQuery.Structure,
    ) {
      // Both keys are always written, with JSON null for a null value, so the output has the same
      // shape whatever the values are.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
