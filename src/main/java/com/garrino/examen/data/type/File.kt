/*
 * Holds the File object type as one shared companion value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class File {
  companion object {
    val type: ObjectType = ObjectType.Builder("File").build()
  }
}
