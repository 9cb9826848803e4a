/*
 * Gives Apollo an ObjectType named Structure, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class Structure {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Structure"
    ).build()
  }
}
