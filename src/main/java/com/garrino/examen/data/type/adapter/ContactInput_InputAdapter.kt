/*
 * Serializes a ContactInput with every field written unconditionally, because none of its
 * properties are Optional, so each key always appears even when its value is null. Enum values
 * reuse the response-side enum adapters, plain strings go through the non-null StringAdapter, and
 * attachments are delegated to the attachment input adapter.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.type.ContactInput

object ContactInput_InputAdapter : Adapter<ContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactInput,
  ) {
    writer.name("tags")
    // The list itself is written non-null, while each element may be null. For example, listOf(x,
    // null) becomes [x, null].
    ReportService_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters, value.tags)
    writer.name("service")
    // The same enum adapter used for tags writes the single service value, but without nullable(),
    // so a null here is not handled by a wrapper.
    ReportService_ResponseAdapter.toJson(writer, customScalarAdapters, value.service)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("platform")
    ReportPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("subType")
    StringAdapter.toJson(writer, customScalarAdapters, value.subType)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("attachments")
    // Each non-null attachment is wrapped in braces by obj(), and a null element is written as
    // JSON null.
    AttachmentInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.attachments)
  }
}
