/*
 * Gives Apollo an ObjectType named InstituteType, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class InstituteType {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "InstituteType"
    ).build()
  }
}
