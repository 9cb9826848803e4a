/*
 * Defines an Apollo GraphQL query with no variables that fetches the "v3" situation constraints:
 * statuses with their levels, diplomas and optional specialities, plus domains with their sectors.
 * The nested data classes mirror the selection in OPERATION_DOCUMENT. The generated response
 * adapter parses the response into Data, and rootField binds the generated selections to the
 * schema Query type.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.SituationConstraintsQuery_ResponseAdapter
import com.garrino.examen.data.selections.SituationConstraintsQuerySelections

// Query des contraintes de situation (version v3).
class SituationConstraintsQuery : Query<SituationConstraintsQuery.Data> {
  /**
   * situationConstraints is nullable, so callers must handle a Data that carries no constraints.
   */
  data class Data(
    @Deprecated(message = "Use `situationConstraintsv2` for better null handling")
    val situationConstraints: SituationConstraints?
  ) : Query.Data

  /**
   * Les statuts et les domaines autorisés
   */
  data class SituationConstraints(
    val statuses: List<Status>,
    val domains: List<Domain>
  )

  /**
   * Un statut
   */
  data class Status(
    val slug: String,
    val levels: List<Level>
  )

  /**
   * Un niveau d'enseignement
   */
  data class Level(
    val slug: String,
    val label: String,
    val diplomas: List<Diploma>
  )

  /**
   * Un diplome d'enseignement
   */
  data class Diploma(
    val slug: String,
    val label: String,
    val specialities: List<Speciality>?
  )

  /**
   * Une spécialité
   */
  data class Speciality(
    val slug: String,
    val label: String
  )

  /**
   * Un domaine autorisé
   */
  data class Domain(
    val slug: String,
    val label: String,
    val sectors: List<Sector>
  )

  /**
   * Un secteur autorisé
   */
  data class Sector(
    val slug: String,
    val label: String
  )

  companion object {
    const val OPERATION_ID: String = "3ba1504a644d8fd7134b4a07d68db1fae37415771797c2f9a639e779165b1f6b"

    /**
     * The getter joins these literals on each access. The selected fields must stay in step with
     * the data classes and the adapter. The version "v3" is fixed in the text rather than passed
     * as a variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query SituationConstraintsQuery { " +
        "situationConstraints(version: \"v3\") " +
        "{ statuses { slug levels { slug label diplomas " +
        "{ slug label specialities { slug label } } } } domains { slug label sectors { slug label } } } }"

    const val OPERATION_NAME: String = "SituationConstraintsQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  override fun adapter(): Adapter<Data> = SituationConstraintsQuery_ResponseAdapter.Data.obj()

  /**
   * Equality depends only on the class. Without variables, every instance describes the same
   * operation, which keeps hashCode consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The root field is named "data", typed as the schema Query, and carries the generated root
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.garrino.examen.data.type.Query.type
  ).selections(SituationConstraintsQuerySelections.__root).build()
}
