/*
 * Describes the selection tree for the user query. A user field is called with a client variable
 * and a platform argument fixed in place. It selects the id, email, first name, postal code, a
 * detailed situation and the two newsletter flags. As in the patch mutation's tree, each nested
 * list is declared before the field that uses it, because the object's properties initialise in
 * declaration order. The situation here selects six fields where the mutation selects only status,
 * so the two trees describe different shapes of the same types.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Address
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Newsletters
import com.garrino.examen.data.type.Situation
import com.garrino.examen.data.type.User

internal object UserQuerySelections {
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * specialities and sectors use list() with no notNull on either the list or its element type. So
   * the list itself and each string in it may be null.
   */
  private val __situation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "level",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "diploma",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "specialities",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "domain",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sectors",
      type = GraphQLString.type.list()
    ).build()
  )

  private val __newsletters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "garriNo",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "partners",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * id, email and newsletters are declared non-null. The remaining fields of the user are
   * nullable.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "situation",
      type = Situation.type
    ).selections(__situation).build(),
    CompiledField.Builder(
      name = "newsletters",
      type = Newsletters.type.notNull()
    ).selections(__newsletters).build()
  )

  /**
   * platform is a literal, so every request carries "Android" no matter what the caller supplies.
   * Only client is read from the query's variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "client",
        value = CompiledVariable("client")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = "Android"
      ).build()
    )).selections(__user).build()
  )
}
