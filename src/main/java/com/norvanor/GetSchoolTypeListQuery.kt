/*
 * Describes a GraphQL query with no variables that lists institute types, each with an optional id
 * and name. An Apollo client sends the text from document(), decodes the reply into Data through
 * adapter(), and uses rootField() for the field tree. serializeVariables writes nothing because
 * the query takes no arguments.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.GetSchoolTypeListQuery_ResponseAdapter
import com.norvanor.selections.GetSchoolTypeListQuerySelections

class GetSchoolTypeListQuery() : Query<GetSchoolTypeListQuery.Data> {
  data class Data(
    val getAllInstituteTypes: List<GetAllInstituteType>,
  ) : Query.Data

  data class GetAllInstituteType(
    val id: String?,
    val name: String?,
  )

  /**
   * The class has no properties, so equality is by class alone: any two GetSchoolTypeListQuery
   * objects are equal, and they share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "88cd4934bfaeba1f9bc0a484f62ff34bcff1bb3430550bc48ce3d6659655bb31"

    val OPERATION_DOCUMENT: String
      get() = "query GetSchoolTypeListQuery { getAllInstituteTypes { id name } }"

    const val OPERATION_NAME: String = "GetSchoolTypeListQuery"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun adapter(): Adapter<Data> = GetSchoolTypeListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.norvanor.type.Query.type
    )
    .selections(GetSchoolTypeListQuerySelections.__root)
    .build()
  }

  /**
   * Left empty because the document declares no variables, so nothing is written for this query.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
}
