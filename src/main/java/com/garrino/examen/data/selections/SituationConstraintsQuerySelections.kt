/*
 * Describes, as Apollo compiled selections, the shape of a query for situation constraints, made
 * of two trees: statuses down through levels, diplomas and specialities, and domains down to
 * sectors. Each private list is the selection set of one nested field and is passed to its parent
 * field's selections(). The lists are therefore declared leaf first, because an object's
 * initializers run top to bottom. Only __root is public, and no selection here uses a variable.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.Diploma
import com.garrino.examen.data.type.Domain
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Level
import com.garrino.examen.data.type.LilsisStatus
import com.garrino.examen.data.type.Sector
import com.garrino.examen.data.type.SituationConstraints
import com.garrino.examen.data.type.Speciality

object SituationConstraintsQuerySelections {
  /**
   * Leaf set: slug and label are both non-null strings, and nothing below a speciality is read.
   */
  private val specialities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The specialities list and its items are both nullable, because list() has no notNull(). The
   * diplomas list in levels is different: the list itself is non-null, though its items may still
   * be null.
   */
  private val diplomas: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "specialities",
      type = Speciality.type.list()
    ).selections(specialities).build()
  )

  private val levels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "diplomas",
      type = Diploma.type.list().notNull()
    ).selections(diplomas).build()
  )

  /**
   * A status selects no label, only its slug and the non-null levels list.
   */
  private val statuses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "levels",
      type = Level.type.list().notNull()
    ).selections(levels).build()
  )

  private val sectors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val domains: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sectors",
      type = Sector.type.list().notNull()
    ).selections(sectors).build()
  )

  /**
   * Joins the two separate trees, which share no selection lists, although sectors and
   * specialities select the same slug and label fields.
   */
  private val situationConstraints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statuses",
      type = LilsisStatus.type.list().notNull()
    ).selections(statuses).build(),
    CompiledField.Builder(
      name = "domains",
      type = Domain.type.list().notNull()
    ).selections(domains).build()
  )

  /**
   * The situationConstraints field itself is nullable. Its version argument is the literal "v3",
   * not a variable, so changing it means editing this line.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "situationConstraints",
      type = SituationConstraints.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("version", "v3").build()
    ))
    .selections(situationConstraints)
    .build()
  )
}
