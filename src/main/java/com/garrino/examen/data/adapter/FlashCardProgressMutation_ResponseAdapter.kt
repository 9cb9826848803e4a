/*
 * Converts the FlashCardProgressMutation JSON response to and from its Kotlin model. Data reads
 * the flashcardProgressPost field and passes the nested object to FlashcardProgressPost, which
 * reads the integer id. Both fromJson methods collect values while selectName reports known names,
 * then build the model. The toJson methods write the same fields back by name.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.FlashCardProgressMutation

public object FlashCardProgressMutation_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<FlashCardProgressMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("flashcardProgressPost")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlashCardProgressMutation.Data {
      var flashcardProgressPost: FlashCardProgressMutation.FlashcardProgressPost? = null
      // Runs until selectName yields no known index; if flashcardProgressPost never appears, the
      // variable stays null and the Data holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested braces, and nullable() accepts a JSON null here instead of
          // requiring an object.
          0 -> flashcardProgressPost =
              FlashcardProgressPost.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FlashCardProgressMutation.Data(
        flashcardProgressPost = flashcardProgressPost
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlashCardProgressMutation.Data
    ) {
      writer.name("flashcardProgressPost")
      FlashcardProgressPost.obj().nullable().toJson(writer,
          customScalarAdapters, value.flashcardProgressPost)
    }
  }

  /**
   * @nodoc
   */
  public object FlashcardProgressPost : Adapter<FlashCardProgressMutation.FlashcardProgressPost> {
    /**
     * The single name has index 0, which is the only branch the when in fromJson handles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlashCardProgressMutation.FlashcardProgressPost {
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so an object without an id field makes id!! throw NullPointerException
      // instead of yielding a model.
      return FlashCardProgressMutation.FlashcardProgressPost(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlashCardProgressMutation.FlashcardProgressPost
    ) {
      // Only the pair is written; the object braces come from the obj() wrapper in Data.toJson.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
