/*
 * Gives Apollo an ObjectType named School, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class School {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "School"
    ).build()
  }
}
