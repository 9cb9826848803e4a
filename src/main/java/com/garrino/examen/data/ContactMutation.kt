/*
 * Describes a GraphQL mutation that sends one ContactInput and reads back the email of the
 * resulting contactPost. The Apollo client takes the operation text, name and id from the
 * companion constants. It writes the input through ContactMutation_VariablesAdapter and parses the
 * response into Data through ContactMutation_ResponseAdapter. rootField ties the response to the
 * Mutation type and to ContactMutationSelections.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.adapter.ContactMutation_ResponseAdapter
import com.garrino.examen.data.adapter.ContactMutation_VariablesAdapter
import com.garrino.examen.data.selections.ContactMutationSelections
import com.garrino.examen.data.type.ContactInput
import com.apollographql.apollo3.api.obj

public data class ContactMutation(
  public val input: ContactInput
) : Mutation<ContactMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      ContactMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = ContactMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.garrino.examen.data.type.Mutation.type
    ).selections(ContactMutationSelections.__root).build()
  }

  /**
   * contactPost is nullable, so a response with a null contactPost still parses into Data and
   * callers must check it; email inside a present contactPost is non-null.
   */
  public data class Data(
    public val contactPost: ContactPost?
  ) : Mutation.Data

  public data class ContactPost(
    public val email: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "247afe2f7571223a11f26b74e5c5207013f30759ba84fb57f36cfa78ff267673"

    /**
     * The document declares $input as ContactInput!, matching the non-nullable input property; the
     * backslash keeps Kotlin from reading $input as a string template.
     */
    public val OPERATION_DOCUMENT: String = "mutation ContactMutation(\$input: ContactInput!) { contactPost(input: \$input) { email } }"

    public const val OPERATION_NAME: String = "ContactMutation"
  }
}
