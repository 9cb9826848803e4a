/*
 * Describes an Apollo GraphQL mutation that sends a list of quiz progress records in one request
 * and reads back the stored rows, including each quiz's score bounds. The variables adapter writes
 * the data list, and the response adapter builds Data from the answer. The selected fields match
 * those of GetQuizProgressListQuery, so saved and fetched rows share a shape.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.SaveQuizProgressListMutation_ResponseAdapter
import com.garrino.examen.data.adapter.SaveQuizProgressListMutation_VariablesAdapter
import com.garrino.examen.data.selections.SaveQuizProgressListMutationSelections
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.QuizProgressInput

/**
 * Optional.Absent omits the variable, Optional.Present(null) sends null, and a present list may
 * not contain nulls, matching [QuizProgressInput!].
 */
data class SaveQuizProgressListMutation(
  val data: Optional<List<QuizProgressInput>?>,
) : Mutation<SaveQuizProgressListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SaveQuizProgressListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      SaveQuizProgressListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Mutation.type
  ).selections(SaveQuizProgressListMutationSelections.__root).build()

  /**
   * The list and its entries may both be null, so callers must not assume one entry per sent
   * record.
   */
  data class Data(
    val quizProgressPostBulk: List<QuizProgressPostBulk?>?,
  ) : Mutation.Data

  /**
   * score and quiz are nullable, so a returned row cannot always be checked against its threshold;
   * status and created_at are always present.
   */
  data class QuizProgressPostBulk(
    val id: Int,
    val gutenberg_uuid: String?,
    val section: BookmarkSection?,
    val type: BookmarkType?,
    val score: Int?,
    val status: BookmarkStatus,
    val created_at: String,
    val quiz: Quiz?,
  )

  /**
   * successScore and maximalScore come from the quiz, not from this attempt.
   */
  data class Quiz(
    val successScore: Int,
    val maximalScore: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "804dc0bd899e4b2babd53a41905ee3640cae418184e6c3302aee100f45c62bba"

    /**
     * The document also selects quiz bounds, so this one round trip both stores the records and
     * gives back what is needed to show pass or fail.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SaveQuizProgressListMutation(${'$'}data: [QuizProgressInput!]) { quizProgressPostBulk(data: ${'$'}data) { id gutenberg_uuid section type score status created_at quiz { successScore maximalScore } } }"

    const val OPERATION_NAME: String = "SaveQuizProgressListMutation"
  }
}
