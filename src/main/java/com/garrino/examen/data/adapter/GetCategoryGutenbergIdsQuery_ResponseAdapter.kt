/*
 * Converts the GetCategoryGutenbergIdsQuery JSON response to and from its Kotlin model. Data reads
 * the categories array and passes each element to Category, which reads an _id string and an
 * integer learningId. Each fromJson loops over selectName until no known name remains, then builds
 * its model. Each toJson writes the fields back by name in the same order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.GetCategoryGutenbergIdsQuery

public object GetCategoryGutenbergIdsQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetCategoryGutenbergIdsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("categories")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCategoryGutenbergIdsQuery.Data {
      var categories: List<GetCategoryGutenbergIdsQuery.Category?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and each element may be null. Data does not filter nulls, so a null
          // element decoded here stays in the list as null.
          0 -> categories = Category.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetCategoryGutenbergIdsQuery.Data(
        categories = categories
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryGutenbergIdsQuery.Data
    ) {
      writer.name("categories")
      // The same adapter chain as in fromJson writes null elements back as JSON null, so a round
      // trip keeps the list length.
      Category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  /**
   * @nodoc
   */
  public object Category : Adapter<GetCategoryGutenbergIdsQuery.Category> {
    /**
     * Index 0 is _id and index 1 is learningId, matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "learningId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCategoryGutenbergIdsQuery.Category {
      var _id: String? = null
      var learningId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> learningId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a category missing either _id or learningId makes the matching
      // !! throw NullPointerException.
      return GetCategoryGutenbergIdsQuery.Category(
        _id = _id!!,
        learningId = learningId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryGutenbergIdsQuery.Category
    ) {
      // Only name/value pairs are written here; the braces around each category come from the
      // obj() wrapper in Data.toJson.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
    }
  }
}
