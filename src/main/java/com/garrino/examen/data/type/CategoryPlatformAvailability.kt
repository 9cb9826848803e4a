/*
 * Holds the CategoryPlatformAvailability object type as one shared Apollo ObjectType value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class CategoryPlatformAvailability {
  companion object {
    val type: ObjectType = ObjectType.Builder("CategoryPlatformAvailability").build()
  }
}
