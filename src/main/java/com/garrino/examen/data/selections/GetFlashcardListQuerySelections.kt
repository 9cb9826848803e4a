/*
 * Describes, as a tree of Apollo compiled selections, a paged flashcard list query. The root
 * `flashcardsV2` field takes the `flashcardType` and `page` variables plus a fixed page size, and
 * returns a `data` list of cards and a `meta` block of page counters. Every card carries common
 * fields and a bookmark list, and inline fragments add a `content` object whose shape depends on
 * the card's concrete type, chosen by `__typename`. Inner lists sit above the lists that nest them
 * because object properties initialize top to bottom, and a list read before its own initializer
 * runs would still be null.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.BacFrenchStylisticDeviceFlashcardContent
import com.garrino.examen.data.type.BacHistoryLandmarkFlashcardContent
import com.garrino.examen.data.type.BacPhilosophyQuoteFlashcardContent
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.BrevetChemistryMoleculeFlashcardContent
import com.garrino.examen.data.type.BrevetFrenchStylisticDeviceFlashcardContent
import com.garrino.examen.data.type.BrevetHistoryLandmarkFlashcardContent
import com.garrino.examen.data.type.CursorPaginatedResponseMeta
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.FlashcardProgress
import com.garrino.examen.data.type.FlashcardType
import com.garrino.examen.data.type.FlashcardV2
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.PaginatedFlashcardsV2Output

public object GetFlashcardListQuerySelections {
  /**
   * Progress entries selected under each card's `bookmark`. Both fields are nullable, so an entry
   * may lack a product or a count.
   */
  private val __bookmark: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = BookmarkProduct.type
    ).build(),
    CompiledField.Builder(
      name = "assimilated_count",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Content of the Bac stylistic-device card. All three strings are nullable, so a card may arrive
   * with only some of them filled.
   */
  private val __stylisticContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "definition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "example",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "stylisticDevice",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Puts the content list under a `content` field of the Bac content type. It is reached only
   * through the matching inline fragment in `__data`.
   */
  private val __onBacFrenchStylisticDeviceFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BacFrenchStylisticDeviceFlashcardContent.type
    ).selections(__stylisticContent).build()
  )

  /**
   * `date` is typed as a plain string, not a date scalar, so this selection imposes no format on
   * it.
   */
  private val __historyContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "landmark",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build()
  )

  private val __onBacHistoryLandmarkFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BacHistoryLandmarkFlashcardContent.type
    ).selections(__historyContent).build()
  )

  private val __philosophyContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quote",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type
    ).build()
  )

  private val __onBacPhilosophyQuoteFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BacPhilosophyQuoteFlashcardContent.type
    ).selections(__philosophyContent).build()
  )

  /**
   * Fields of the `File` under a chemistry card's `model`. `model` and `mime` are nullable, but
   * `s3swhUrl` is non-null, so a card may have no file, yet any file that is present has this URL.
   */
  private val __model: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the other content lists, this one nests an object: `model` carries its own
   * sub-selection, while the other three fields are nullable strings.
   */
  private val __chemistryContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "formula",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "composition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "model",
      type = File.type
    ).selections(__model).build()
  )

  private val __onBrevetChemistryMoleculeFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BrevetChemistryMoleculeFlashcardContent.type
    ).selections(__chemistryContent).build()
  )

  /**
   * Uses the same three field names as `__stylisticContent`, but it is a separate list under the
   * Brevet content type. A field added to one list does not reach the other.
   */
  private val __brevetStylisticContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "definition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "example",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "stylisticDevice",
      type = GraphQLString.type
    ).build()
  )

  private val __onBrevetFrenchStylisticDeviceFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BrevetFrenchStylisticDeviceFlashcardContent.type
    ).selections(__brevetStylisticContent).build()
  )

  private val __brevetHistoryContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "landmark",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build()
  )

  private val __onBrevetHistoryLandmarkFlashcard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = BrevetHistoryLandmarkFlashcardContent.type
    ).selections(__brevetHistoryContent).build()
  )

  /**
   * Per-card selection. `__typename`, `_id` and `flashcardType` are non-null and requested for
   * every card, and `bookmark` is a nullable list. Each fragment matches exactly one concrete
   * type. For example, a card whose `__typename` is `BrevetHistoryLandmarkFlashcard` matches only
   * the last fragment and gains `content.landmark` and `content.date`. A type matched by none of
   * the six fragments keeps just the common fields.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "flashcardType",
      type = FlashcardType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bookmark",
      type = FlashcardProgress.type.list()
    ).selections(__bookmark).build(),
    CompiledFragment.Builder(
      typeCondition = "BacFrenchStylisticDeviceFlashcard",
      possibleTypes = listOf("BacFrenchStylisticDeviceFlashcard")
    ).selections(__onBacFrenchStylisticDeviceFlashcard).build(),
    CompiledFragment.Builder(
      typeCondition = "BacHistoryLandmarkFlashcard",
      possibleTypes = listOf("BacHistoryLandmarkFlashcard")
    ).selections(__onBacHistoryLandmarkFlashcard).build(),
    CompiledFragment.Builder(
      typeCondition = "BacPhilosophyQuoteFlashcard",
      possibleTypes = listOf("BacPhilosophyQuoteFlashcard")
    ).selections(__onBacPhilosophyQuoteFlashcard).build(),
    CompiledFragment.Builder(
      typeCondition = "BrevetChemistryMoleculeFlashcard",
      possibleTypes = listOf("BrevetChemistryMoleculeFlashcard")
    ).selections(__onBrevetChemistryMoleculeFlashcard).build(),
    CompiledFragment.Builder(
      typeCondition = "BrevetFrenchStylisticDeviceFlashcard",
      possibleTypes = listOf("BrevetFrenchStylisticDeviceFlashcard")
    ).selections(__onBrevetFrenchStylisticDeviceFlashcard).build(),
    CompiledFragment.Builder(
      typeCondition = "BrevetHistoryLandmarkFlashcard",
      possibleTypes = listOf("BrevetHistoryLandmarkFlashcard")
    ).selections(__onBrevetHistoryLandmarkFlashcard).build()
  )

  /**
   * Both counters are non-null, so any `meta` that is present reports the current page and the
   * total page count.
   */
  private val __meta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentPage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalPages",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * `data` is a nullable list of nullable cards, so readers must handle both a missing list and
   * null entries. `meta` is non-null whenever `flashcardsV2` itself is present.
   */
  private val __flashcardsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = FlashcardV2.type.list()
    ).selections(__data).build(),
    CompiledField.Builder(
      name = "meta",
      type = CursorPaginatedResponseMeta.type.notNull()
    ).selections(__meta).build()
  )

  /**
   * `flashcardType` and `page` are bound to operation variables of the same names, while
   * `per_page` is the literal 30. Callers therefore choose the card type and page, but not the
   * page size. Arguments form part of a field's identity in Apollo's normalized cache, so page 1
   * and page 2 of the same type are stored apart.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flashcardsV2",
      type = PaginatedFlashcardsV2Output.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "flashcardType",
          value = CompiledVariable("flashcardType")
        ).build(),
        CompiledArgument.Builder(
          name = "page",
          value = CompiledVariable("page")
        ).build(),
        CompiledArgument.Builder(
          name = "per_page",
          value = 30
        ).build()
      )
    ).selections(__flashcardsV2).build()
  )
}
