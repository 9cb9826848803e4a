/*
 * Gives Apollo an ObjectType named Profession, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class Profession {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Profession"
    ).build()
  }
}
