/*
 * Converts the contactPost mutation response between JSON and ContactMutation objects. Data reads
 * or writes its single contactPost field and hands the nested object to ContactPost, which reads
 * or writes its email string. Each fromJson loops over field names, matching each one against its
 * own RESPONSE_NAMES list.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.ContactMutation

object ContactMutation_ResponseAdapter {
  object Data : Adapter<ContactMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactMutation.Data {
      var _contactPost: ContactMutation.ContactPost? = null
      while (true) {
        // selectName returns the position of the current field in RESPONSE_NAMES. Any result other
        // than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null give a null contactPost. Otherwise ContactPost parses the
          // nested object.
          0 -> _contactPost = ContactPost.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactMutation.Data(
        contactPost = _contactPost
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactMutation.Data) {
      writer.name("contactPost")
      ContactPost.obj(false).nullable().toJson(writer, customScalarAdapters, value.contactPost)
    }

    val RESPONSE_NAMES: List<String> = listOf("contactPost")
  }

  object ContactPost : Adapter<ContactMutation.ContactPost> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactMutation.ContactPost {
      var _email: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response has no email, so every parsed
      // ContactPost must carry one.
      return ContactMutation.ContactPost(
        email = _email!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactMutation.ContactPost) {
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }

    val RESPONSE_NAMES: List<String> = listOf("email")
  }
}
