package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.GetSchoolListQuery

object GetSchoolListQuery_ResponseAdapter {
  object Data : Adapter<GetSchoolListQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "getSchools"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolListQuery.Data {
      var _getSchools: List<GetSchoolListQuery.GetSchool>? = null
      // Reads fields until selectName returns a value outside the list; any field not in
      // RESPONSE_NAMES ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getSchools =
              Adapters._list(Adapters._obj(GetSchool)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getSchools is required: if the response lacks it, !! throws NullPointerException. An empty
      // list is accepted.
      return GetSchoolListQuery.Data(
        getSchools = _getSchools!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolListQuery.Data,
    ) {
      writer.name("getSchools")
      Adapters._list(Adapters._obj(GetSchool)).toJson(writer, customScalarAdapters, value.getSchools)
    }
  }

  object GetSchool : Adapter<GetSchoolListQuery.GetSchool> {
    /**
     * Order matters: the index selectName returns maps to the branch below, so inserting a name
     * shifts every later case.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "logo",
      "isPremium",
      "isTarget"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolListQuery.GetSchool {
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _logo: String? = null
      var _isPremium: Boolean? = null
      var _isTarget: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // description and logo may be null or absent and stay null; the other four fields are
          // required.
          2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _logo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isPremium = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isTarget = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A school missing id, name, isPremium or isTarget makes !! throw, which fails the whole
      // list, not just that entry.
      return GetSchoolListQuery.GetSchool(
        id = _id!!,
        name = _name!!,
        description = _description,
        logo = _logo,
        isPremium = _isPremium!!,
        isTarget = _isTarget!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES so that toJson output reads back
     * through fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolListQuery.GetSchool,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logo")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("isPremium")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
      writer.name("isTarget")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isTarget)
    }
  }
}
