/*
 * Converts the JSON response of GetSchoolTypeListQuery to its Data model and back. Data reads the
 * required "getAllInstituteTypes" array and passes each element to GetAllInstituteType, which
 * reads the optional "id" and "name" strings. The toJson methods write the same fields in the same
 * order, with nulls kept as JSON null.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.norvanor.GetSchoolTypeListQuery

object GetSchoolTypeListQuery_ResponseAdapter {
  object Data : Adapter<GetSchoolTypeListQuery.Data> {
    /**
     * The position of each name matches the when index that selectName drives.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "getAllInstituteTypes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolTypeListQuery.Data {
      // This stays null until key 0 is read; the !! when Data is built turns a missing key into a
      // NullPointerException.
      var _getAllInstituteTypes: List<GetSchoolTypeListQuery.GetAllInstituteType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required, so there is no nullable() wrapper; each element is parsed as a
          // nested object by GetAllInstituteType.
          0 -> _getAllInstituteTypes =
              GetAllInstituteType.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolTypeListQuery.Data(
        getAllInstituteTypes = _getAllInstituteTypes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolTypeListQuery.Data,
    ) {
      writer.name("getAllInstituteTypes")
      GetAllInstituteType.obj().list().toJson(writer, customScalarAdapters, value.getAllInstituteTypes)
    }
  }

  object GetAllInstituteType : Adapter<GetSchoolTypeListQuery.GetAllInstituteType> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolTypeListQuery.GetAllInstituteType {
      // Both fields are optional. An element of {} gives GetAllInstituteType(id = null, name =
      // null).
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolTypeListQuery.GetAllInstituteType(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolTypeListQuery.GetAllInstituteType,
    ) {
      // Both keys are always written, even when null, so the output shape stays fixed.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
