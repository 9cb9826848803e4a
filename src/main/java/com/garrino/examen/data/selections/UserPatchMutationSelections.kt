/*
 * Describes, as a tree of compiled selections, which fields the userPatchv2 mutation asks for. The
 * root field takes an input argument and returns a user. From that user it selects the email,
 * first name, birthday, postal code, situation status and two newsletter flags. The nested lists
 * are built bottom-up, and the object's properties initialise from top to bottom. So each private
 * list must be declared above any list that refers to it, or it would still be null when read.
 * Only __root is visible to other code.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Address
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Newsletters
import com.garrino.examen.data.type.Situation
import com.garrino.examen.data.type.User

internal object UserPatchMutationSelections {
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build()
  )

  private val __situation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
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
   * Only email and newsletters are wrapped in notNull, so they are the only fields here declared
   * non-null. The first name, birthday, address and situation may come back null.
   */
  private val __userPatchv2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "birthday",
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
   * The input argument is not a literal value. CompiledVariable ties it to the variable named
   * input, which is sent with the mutation.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userPatchv2",
      type = User.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__userPatchv2).build()
  )
}
