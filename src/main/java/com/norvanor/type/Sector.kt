/*
 * Gives Apollo an ObjectType named Sector, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class Sector {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Sector"
    ).build()
  }
}
