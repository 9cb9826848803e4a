/*
 * Describes the contactPost mutation's selection. The operation variable input is passed as the
 * field's input argument, and only the non-null email of the returned Contact is read back. The
 * Contact itself may be null.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.Contact
import com.garrino.examen.data.type.GraphQLString
import com.apollographql.apollo3.api.notNull

public object ContactMutationSelections {
  private val __contactPost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __contactPost is declared above this list because object properties are initialized in order,
   * and this is the only public entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactPost",
      type = Contact.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build())).selections(__contactPost).build()
  )
}
