/*
 * Describes an Apollo GraphQL query, with no variables, that lists the reasons that can be given
 * for a report as slug and label pairs. Since there are no fields to compare, equality and hashing
 * depend only on the class, so every instance counts as the same query.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.ReportReasonListQuery_ResponseAdapter
import com.garrino.examen.data.selections.ReportReasonListQuerySelections

class ReportReasonListQuery() : Query<ReportReasonListQuery.Data> {
  /**
   * Any two instances are equal, which lets a cache treat each new request as the earlier one.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Matches equals: all instances share one hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> =
      ReportReasonListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(ReportReasonListQuerySelections.__root).build()

  data class Data(
    val reasons: List<Reason?>?,
  ) : Query.Data

  /**
   * slug is always present and label may be null, so a caller that displays reasons needs a
   * fallback to the slug or a skip.
   */
  data class Reason(
    val slug: String,
    val label: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "018088575040243f80133e6d060129edc59140ecb5f600fafc1b3896aa04e114"

    /**
     * The locale is written into the document itself, so asking for another language means a
     * different document and id.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ReportReasonListQuery { reasons(locale: \"fr\") { slug label } }"

    const val OPERATION_NAME: String = "ReportReasonListQuery"
  }
}
