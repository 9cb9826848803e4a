package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The `Diploma` object represents a diploma item.
 */
class Diploma {
  companion object {
    /**
     * The name must match the schema type name exactly, since Apollo uses it for type conditions.
     */
    val type: ObjectType = ObjectType.Builder("Diploma").build()
  }
}
