/*
 * Describes one GraphQL mutation that stores a time span for a user and product and returns the id
 * of the created record. The client writes the constructor values as variables through
 * serializeVariables, sends the text from document() or the fixed id from id(), and decodes the
 * reply through adapter() into Data, whose nested TimePost carries the id.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.TimeMutation_ResponseAdapter
import com.garrino.examen.data.adapter.TimeMutation_VariablesAdapter
import com.garrino.examen.data.selections.TimeMutationSelections
import com.garrino.examen.data.type.LearningType
import java.io.IOException

/**
 * The document binds product to learningProduct and userSsoId to userID. learningType defaults to
 * Optional.absent(), which keeps leaving it out distinct from passing Optional.present(null).
 */
data class TimeMutation(
  val product: String,
  val userSsoId: String,
  val startTimestamp: Int,
  val endTimestamp: Int,
  val learningType: Optional<LearningType?> = Optional.absent()
) : Mutation<TimeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TimeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TimeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Mutation.type
  ).selections(TimeMutationSelections.__root).build()

  data class Data(
    val timePost: TimePost?
  ) : Mutation.Data

  data class TimePost(
    val _id: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "20bb9709d3629e2cfccfa9a3e52a6e4dd218ab489961a8c7fb92db2c91a01e76"

    /**
     * A getter builds this string on each access. ${'$'} yields a literal dollar sign for the
     * GraphQL variable names, and learningCategorie is always sent as null whatever the
     * constructor holds.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TimeMutation(${'$'}product: String!, ${'$'}userSsoId: String!, ${'$'}startTimestamp: Int!, ${'$'}endTimestamp: Int!, ${'$'}learningType: LearningType) { timePost(userID: ${'$'}userSsoId, learningProduct: ${'$'}product, startTimestamp: ${'$'}startTimestamp, endTimestamp: ${'$'}endTimestamp, learningCategorie: null, learningType: ${'$'}learningType) { _id } }"

    const val OPERATION_NAME: String = "TimeMutation"
  }
}
