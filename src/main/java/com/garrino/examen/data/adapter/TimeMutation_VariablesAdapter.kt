/*
 * Serialises the variables of the time mutation into a JSON object for the request. It only
 * writes, and reading variables back fails at once. The four required variables are always
 * written, while learningType is written only when it is set.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.`data`.TimeMutation
import com.garrino.examen.`data`.type.adapter.LearningType_ResponseAdapter

public object TimeMutation_VariablesAdapter : Adapter<TimeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeMutation {
    // fromJson always throws an IllegalStateException, so this adapter can only be used for
    // writing.
    error("Input type used in output position")
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TimeMutation) {
    // The writer must already be inside the variables object, and the names are written in this
    // fixed order.
    writer.name("product")
    StringAdapter.toJson(writer, customScalarAdapters, value.product)
    writer.name("userSsoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userSsoId)
    writer.name("startTimestamp")
    IntAdapter.toJson(writer, customScalarAdapters, value.startTimestamp)
    writer.name("endTimestamp")
    IntAdapter.toJson(writer, customScalarAdapters, value.endTimestamp)
    // An Optional.Absent learningType leaves the key out entirely, while Present(null) writes an
    // explicit null through nullable(), so "not sent" and "sent as null" produce different JSON.
    if (value.`learningType` is Optional.Present) {
      writer.name("learningType")
      // present() unwraps the Optional.Present value before passing it to the nullable
      // LearningType adapter.
      LearningType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.`learningType`)
    }
  }
}
