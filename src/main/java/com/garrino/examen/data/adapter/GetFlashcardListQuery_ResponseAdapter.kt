/*
 * Converts the JSON response of the flashcard list query to and from the GetFlashcardListQuery
 * model classes, with one Apollo Adapter object per nested selection. Reading starts in Data,
 * which hands the flashcardsV2 object to FlashcardsV2, which reads a list of cards through Data1
 * and the paging numbers through Meta. Data1 first reads the fields every card shares, then, for
 * the card type named by __typename, rewinds the reader and lets a type-specific adapter read its
 * content through the Content adapters and Model. That rewind works only because FlashcardsV2
 * reads each card through a buffered obj(true) wrapper, so the two must be changed together. The
 * objects keep no state between calls, and writing walks the same tree in a fixed key order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetFlashcardListQuery
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.FlashcardType
import com.garrino.examen.data.type.adapter.BookmarkProduct_ResponseAdapter
import com.garrino.examen.data.type.adapter.FlashcardType_ResponseAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The nested objects call each other directly by name, so renaming a model class or one of its
 * fields means changing the matching adapter, its RESPONSE_NAMES list and its when branches
 * together.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetFlashcardListQuery_ResponseAdapter {

  /**
   * Root adapter for the query's data object, which holds only the flashcardsV2 field.
   */
  object Data : Adapter<GetFlashcardListQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, so index 0 in the when
     * below means "flashcardsV2"; reordering the list without reordering the branches would assign
     * values to the wrong variables.
     */
    val RESPONSE_NAMES = listOf("flashcardsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Data {
      // Stays null when the key is absent and also when its value is JSON null, and both cases
      // give a Data with flashcardsV2 = null.
      var flashcardsV2: GetFlashcardListQuery.FlashcardsV2? = null
      // Reads keys until selectName returns an index no branch handles, which ends the object
      // through the else branch; because each branch assigns by index, the order of keys in the
      // JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around FlashcardsV2.fromJson, and
          // nullable() turns a JSON null into Kotlin null instead of handing it to an adapter that
          // expects an object.
          0 -> flashcardsV2 = FlashcardsV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Data(
        flashcardsV2 = flashcardsV2
      )
    }

    /**
     * Writes only the name and value of the field; the braces of the enclosing object come from
     * the caller or wrapping adapter, never from here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Data) {
      writer.name("flashcardsV2")
      FlashcardsV2.obj().nullable().toJson(writer, customScalarAdapters, value.flashcardsV2)
    }
  }

  /**
   * Reads one page of cards together with its paging metadata; data is optional, meta is required.
   */
  object FlashcardsV2 : Adapter<GetFlashcardListQuery.FlashcardsV2> {
    val RESPONSE_NAMES = listOf("data", "meta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.FlashcardsV2 {
      var data: List<GetFlashcardListQuery.Data1?>? = null
      var meta: GetFlashcardListQuery.Meta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: each card object goes through a buffered
          // obj(true) so Data1.fromJson can rewind it, each element may be null, and the array
          // itself may be null; for example [{...card...}, null] gives a two-element list at this
          // point.
          0 -> data = Data1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Meta is read without nullable(), so the meta key is required; if it is absent, meta
          // stays null here and the !! in the constructor call below throws NullPointerException.
          1 -> meta = Meta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null array entries, so the two-element example above becomes a
      // one-element list, while a null or absent data array stays null rather than becoming an
      // empty list.
      return GetFlashcardListQuery.FlashcardsV2(
        data = data?.filterNotNull(),
        meta = meta!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.FlashcardsV2) {
      writer.name("data")
      // Writes through the same chain used for reading, so a null list becomes JSON null and each
      // card is written by Data1.toJson.
      Data1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("meta")
      Meta.obj().toJson(writer, customScalarAdapters, value.meta)
    }
  }

  /**
   * Adapter for one card: the fields every card carries plus, at most, one type-specific part,
   * chosen because __typename is a single string and the six type names checked below differ from
   * each other.
   */
  object Data1 : Adapter<GetFlashcardListQuery.Data1> {
    /**
     * Lists only the shared keys; the keys that belong to each card type are skipped here by the
     * reader and read later by the type-specific adapters after a rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "_id", "flashcardType", "bookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Data1 {
      var __typename: String? = null
      var _id: String? = null
      var flashcardType: FlashcardType? = null
      var bookmark: List<GetFlashcardListQuery.Bookmark?>? = null

      // One variable per card type; all stay null except the one whose type name matches
      // __typename, and all six stay null for a type name not checked below.
      var onBacFrenchStylisticDeviceFlashcard: GetFlashcardListQuery.OnBacFrenchStylisticDeviceFlashcard? = null
      var onBacHistoryLandmarkFlashcard: GetFlashcardListQuery.OnBacHistoryLandmarkFlashcard? = null
      var onBacPhilosophyQuoteFlashcard: GetFlashcardListQuery.OnBacPhilosophyQuoteFlashcard? = null
      var onBrevetChemistryMoleculeFlashcard: GetFlashcardListQuery.OnBrevetChemistryMoleculeFlashcard? = null
      var onBrevetFrenchStylisticDeviceFlashcard: GetFlashcardListQuery.OnBrevetFrenchStylisticDeviceFlashcard? = null
      var onBrevetHistoryLandmarkFlashcard: GetFlashcardListQuery.OnBrevetHistoryLandmarkFlashcard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string, unlike the NullableStringAdapter used in the
          // Content adapters, so a JSON null __typename or _id fails here.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // flashcardType is read without nullable(), so it is required just like _id.
          2 -> flashcardType = FlashcardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Bookmark objects use obj(false), an unbuffered read, since Bookmark.fromJson never
          // rewinds; both the list and its entries may be null.
          3 -> bookmark = Bookmark.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs after the key loop, so __typename may appear anywhere in the object; an absent key
      // throws IllegalStateException with this message before any type-specific part is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read again from the start when the typename matches
      if (possibleTypes("BacFrenchStylisticDeviceFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of this card object, which works only because
        // FlashcardsV2 read it through obj(true); the adapter called next then sees every key
        // again and picks out only its own.
        reader.rewind()
        onBacFrenchStylisticDeviceFlashcard = OnBacFrenchStylisticDeviceFlashcard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("BacHistoryLandmarkFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBacHistoryLandmarkFlashcard = OnBacHistoryLandmarkFlashcard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("BacPhilosophyQuoteFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBacPhilosophyQuoteFlashcard = OnBacPhilosophyQuoteFlashcard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("BrevetChemistryMoleculeFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBrevetChemistryMoleculeFlashcard = OnBrevetChemistryMoleculeFlashcard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("BrevetFrenchStylisticDeviceFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBrevetFrenchStylisticDeviceFlashcard = OnBrevetFrenchStylisticDeviceFlashcard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("BrevetHistoryLandmarkFlashcard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBrevetHistoryLandmarkFlashcard = OnBrevetHistoryLandmarkFlashcard.fromJson(reader, customScalarAdapters)
      }
      // _id!! and flashcardType!! throw NullPointerException when those keys were absent, and
      // bookmark drops null entries with filterNotNull just as FlashcardsV2 does for its data
      // list.
      return GetFlashcardListQuery.Data1(
        __typename = __typename,
        _id = _id!!,
        flashcardType = flashcardType!!,
        bookmark = bookmark?.filterNotNull(),
        onBacFrenchStylisticDeviceFlashcard = onBacFrenchStylisticDeviceFlashcard,
        onBacHistoryLandmarkFlashcard = onBacHistoryLandmarkFlashcard,
        onBacPhilosophyQuoteFlashcard = onBacPhilosophyQuoteFlashcard,
        onBrevetChemistryMoleculeFlashcard = onBrevetChemistryMoleculeFlashcard,
        onBrevetFrenchStylisticDeviceFlashcard = onBrevetFrenchStylisticDeviceFlashcard,
        onBrevetHistoryLandmarkFlashcard = onBrevetHistoryLandmarkFlashcard
      )
    }

    /**
     * Writes the shared fields in fixed order, then the fields of any non-null type-specific part
     * into the same JSON object, since those adapters are called without an obj() wrapper and open
     * no object of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Data1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("flashcardType")
      FlashcardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.flashcardType)
      writer.name("bookmark")
      Bookmark.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      // For a card read by fromJson, only the part whose type matched __typename is non-null, so a
      // single "content" key follows the shared fields.
      if (value.onBacFrenchStylisticDeviceFlashcard != null) {
        OnBacFrenchStylisticDeviceFlashcard.toJson(writer, customScalarAdapters, value.onBacFrenchStylisticDeviceFlashcard)
      }
      if (value.onBacHistoryLandmarkFlashcard != null) {
        OnBacHistoryLandmarkFlashcard.toJson(writer, customScalarAdapters, value.onBacHistoryLandmarkFlashcard)
      }
      if (value.onBacPhilosophyQuoteFlashcard != null) {
        OnBacPhilosophyQuoteFlashcard.toJson(writer, customScalarAdapters, value.onBacPhilosophyQuoteFlashcard)
      }
      if (value.onBrevetChemistryMoleculeFlashcard != null) {
        OnBrevetChemistryMoleculeFlashcard.toJson(writer, customScalarAdapters, value.onBrevetChemistryMoleculeFlashcard)
      }
      if (value.onBrevetFrenchStylisticDeviceFlashcard != null) {
        OnBrevetFrenchStylisticDeviceFlashcard.toJson(writer, customScalarAdapters, value.onBrevetFrenchStylisticDeviceFlashcard)
      }
      if (value.onBrevetHistoryLandmarkFlashcard != null) {
        OnBrevetHistoryLandmarkFlashcard.toJson(writer, customScalarAdapters, value.onBrevetHistoryLandmarkFlashcard)
      }
    }
  }

  /**
   * One bookmark entry of a card; both fields are optional and no field here throws when absent.
   */
  object Bookmark : Adapter<GetFlashcardListQuery.Bookmark> {
    val RESPONSE_NAMES = listOf("product", "assimilated_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Bookmark {
      var product: BookmarkProduct? = null
      var assimilated_count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable(), so a JSON null product gives a null value
          // instead of reaching the enum adapter.
          0 -> product = BookmarkProduct_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null, and an absent key leaves assimilated_count
          // null as well.
          1 -> assimilated_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Bookmark(
        product = product,
        assimilated_count = assimilated_count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Bookmark) {
      writer.name("product")
      BookmarkProduct_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.product)
      writer.name("assimilated_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.assimilated_count)
    }
  }

  /**
   * Type-specific part for BacFrenchStylisticDeviceFlashcard cards, read from the rewound card
   * object; of all its keys, only "content" is matched.
   */
  object OnBacFrenchStylisticDeviceFlashcard : Adapter<GetFlashcardListQuery.OnBacFrenchStylisticDeviceFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    /**
     * Returns content = null both when the key is absent and when it is JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBacFrenchStylisticDeviceFlashcard {
      var content: GetFlashcardListQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBacFrenchStylisticDeviceFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBacFrenchStylisticDeviceFlashcard) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Every field goes through NullableStringAdapter, so any missing or null key leaves that
   * property null and nothing in this adapter throws for an absent value.
   */
  object Content : Adapter<GetFlashcardListQuery.Content> {
    val RESPONSE_NAMES = listOf("definition", "example", "stylisticDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content {
      var definition: String? = null
      var example: String? = null
      var stylisticDevice: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> definition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> example = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stylisticDevice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content(
        definition = definition,
        example = example,
        stylisticDevice = stylisticDevice
      )
    }

    /**
     * Writes all three keys every time, with JSON null for a null property, so the output always
     * has the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content) {
      writer.name("definition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.definition)
      writer.name("example")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.example)
      writer.name("stylisticDevice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stylisticDevice)
    }
  }

  /**
   * Same pattern as OnBacFrenchStylisticDeviceFlashcard, but its content uses Content1, the
   * landmark and date shape.
   */
  object OnBacHistoryLandmarkFlashcard : Adapter<GetFlashcardListQuery.OnBacHistoryLandmarkFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBacHistoryLandmarkFlashcard {
      var content: GetFlashcardListQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBacHistoryLandmarkFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBacHistoryLandmarkFlashcard) {
      writer.name("content")
      Content1.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * landmark and date are both optional strings; date is kept as the text that was read, with no
   * parsing into a date type.
   */
  object Content1 : Adapter<GetFlashcardListQuery.Content1> {
    val RESPONSE_NAMES = listOf("landmark", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content1 {
      var landmark: String? = null
      var date: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> landmark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content1(
        landmark = landmark,
        date = date
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content1) {
      writer.name("landmark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.landmark)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Reads the "content" key of a BacPhilosophyQuoteFlashcard card through Content2.
   */
  object OnBacPhilosophyQuoteFlashcard : Adapter<GetFlashcardListQuery.OnBacPhilosophyQuoteFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBacPhilosophyQuoteFlashcard {
      var content: GetFlashcardListQuery.Content2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBacPhilosophyQuoteFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBacPhilosophyQuoteFlashcard) {
      writer.name("content")
      Content2.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * quote and author are optional strings, so a card with a quote but no author key gives author =
   * null.
   */
  object Content2 : Adapter<GetFlashcardListQuery.Content2> {
    val RESPONSE_NAMES = listOf("quote", "author")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content2 {
      var quote: String? = null
      var author: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quote = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> author = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content2(
        quote = quote,
        author = author
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content2) {
      writer.name("quote")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quote)
      writer.name("author")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.author)
    }
  }

  /**
   * Chemistry cards read content through Content3, the only content shape that holds a nested
   * object.
   */
  object OnBrevetChemistryMoleculeFlashcard : Adapter<GetFlashcardListQuery.OnBrevetChemistryMoleculeFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBrevetChemistryMoleculeFlashcard {
      var content: GetFlashcardListQuery.Content3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBrevetChemistryMoleculeFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBrevetChemistryMoleculeFlashcard) {
      writer.name("content")
      Content3.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Three optional strings plus an optional nested Model; model is null when absent or JSON null,
   * but a model that is present must carry s3swhUrl.
   */
  object Content3 : Adapter<GetFlashcardListQuery.Content3> {
    val RESPONSE_NAMES = listOf("name", "formula", "composition", "model")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content3 {
      var name: String? = null
      var formula: String? = null
      var composition: String? = null
      var model: GetFlashcardListQuery.Model? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> formula = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> composition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj().nullable() here lets the whole model be missing without failing the card.
          3 -> model = Model.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content3(
        name = name,
        formula = formula,
        composition = composition,
        model = model
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content3) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("formula")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formula)
      writer.name("composition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.composition)
      writer.name("model")
      Model.obj().nullable().toJson(writer, customScalarAdapters, value.model)
    }
  }

  /**
   * mime is optional while s3swhUrl is required: StringAdapter rejects JSON null and the !! below
   * throws NullPointerException for an absent key, and either exception propagates up through
   * Content3 and the card list.
   */
  object Model : Adapter<GetFlashcardListQuery.Model> {
    val RESPONSE_NAMES = listOf("mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Model {
      var mime: String? = null
      var s3swhUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Model(
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Model) {
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      // Written with StringAdapter because the property is non-null, mirroring how it was read.
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * Brevet stylistic-device cards read content through Content4, which has the same three keys as
   * Content but is a separate class, so the two card types' content values have different types.
   */
  object OnBrevetFrenchStylisticDeviceFlashcard : Adapter<GetFlashcardListQuery.OnBrevetFrenchStylisticDeviceFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBrevetFrenchStylisticDeviceFlashcard {
      var content: GetFlashcardListQuery.Content4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBrevetFrenchStylisticDeviceFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBrevetFrenchStylisticDeviceFlashcard) {
      writer.name("content")
      Content4.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Same rules as Content: three optional strings, each null when missing or JSON null.
   */
  object Content4 : Adapter<GetFlashcardListQuery.Content4> {
    val RESPONSE_NAMES = listOf("definition", "example", "stylisticDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content4 {
      var definition: String? = null
      var example: String? = null
      var stylisticDevice: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> definition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> example = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stylisticDevice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content4(
        definition = definition,
        example = example,
        stylisticDevice = stylisticDevice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content4) {
      writer.name("definition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.definition)
      writer.name("example")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.example)
      writer.name("stylisticDevice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stylisticDevice)
    }
  }

  /**
   * Brevet history-landmark cards read content through Content5.
   */
  object OnBrevetHistoryLandmarkFlashcard : Adapter<GetFlashcardListQuery.OnBrevetHistoryLandmarkFlashcard> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.OnBrevetHistoryLandmarkFlashcard {
      var content: GetFlashcardListQuery.Content5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content5.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.OnBrevetHistoryLandmarkFlashcard(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.OnBrevetHistoryLandmarkFlashcard) {
      writer.name("content")
      Content5.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Same keys and rules as Content1: landmark and date are optional strings kept as read.
   */
  object Content5 : Adapter<GetFlashcardListQuery.Content5> {
    val RESPONSE_NAMES = listOf("landmark", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Content5 {
      var landmark: String? = null
      var date: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> landmark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlashcardListQuery.Content5(
        landmark = landmark,
        date = date
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Content5) {
      writer.name("landmark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.landmark)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Paging metadata of the list; unlike most fields in this object, both numbers are required.
   */
  object Meta : Adapter<GetFlashcardListQuery.Meta> {
    val RESPONSE_NAMES = listOf("currentPage", "totalPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlashcardListQuery.Meta {
      var currentPage: Int? = null
      var totalPages: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter expects a JSON number, so a JSON null here fails instead of giving a null
          // page value.
          0 -> currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPages = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key being absent throws NullPointerException from !!; for example {"currentPage":
      // 1} without totalPages throws even though currentPage was read.
      return GetFlashcardListQuery.Meta(
        currentPage = currentPage!!,
        totalPages = totalPages!!
      )
    }

    /**
     * Writes both values as JSON numbers in the fixed order currentPage then totalPages, the same
     * order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlashcardListQuery.Meta) {
      writer.name("currentPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
      writer.name("totalPages")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
    }
  }
}
