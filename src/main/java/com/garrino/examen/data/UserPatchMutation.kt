/*
 * Defines a GraphQL mutation that sends one UserPatchInput and reads back the patched user's
 * email, first name, birthday, postal code, situation status and newsletter flags. The runtime
 * takes the operation text and name from the companion constants. serializeVariables writes the
 * input through the variables adapter, and adapter() turns the reply into the nested Data classes.
 * rootField() pairs the top-level "data" field with the Mutation type and the generated
 * selections. Each nested class mirrors one sub-selection of the document, so the fields requested
 * in the text and the classes must change together.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.UserPatchMutation_ResponseAdapter
import com.garrino.examen.data.adapter.UserPatchMutation_VariablesAdapter
import com.garrino.examen.data.selections.UserPatchMutationSelections
import com.garrino.examen.data.type.UserPatchInput

data class UserPatchMutation(
  val input: UserPatchInput,
) : Mutation<UserPatchMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The input is declared as UserPatchInput! in the document, and the Kotlin property is non-null
   * to match.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserPatchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserPatchMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.garrino.examen.data.type.Mutation.type
    )
      .selections(UserPatchMutationSelections.__root)
      .build()
  }

  /**
   * userPatchv2 is nullable, so a reply may carry no patched user, and callers must check before
   * reading it.
   */
  data class Data(
    val userPatchv2: UserPatchv2?,
  ) : Mutation.Data

  /**
   * Only email and newsletters are non-null. The other fields and the nested objects may be absent
   * in a reply.
   */
  data class UserPatchv2(
    val email: String,
    val firstName: String?,
    val birthday: String?,
    val address: Address?,
    val situation: Situation?,
    val newsletters: Newsletters,
  )

  data class Address(
    val postalCode: String?,
  )

  data class Situation(
    val status: String?,
  )

  /**
   * Both flags are Boolean?, so null, meaning no value in the reply, is distinct from an explicit
   * false.
   */
  data class Newsletters(
    val garriNo: Boolean?,
    val partners: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "a1c95d4ae15658152b04222f2be0a842adfa86b736fbf2d97a34e8ff477077f9"

    const val OPERATION_NAME: String = "UserPatch"

    /**
     * Each ${'$'} produces a literal dollar, so $input reaches the server as a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UserPatch(${'$'}input: UserPatchInput!) { userPatchv2(input: ${'$'}input) { email firstName birthday address { postalCode } situation { status } newsletters { garriNo partners } } }"
  }
}
