/*
 * Declares the schema object type Category by name, with no interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Category {
  companion object {
    val type: ObjectType = ObjectType.Builder("Category").build()
  }
}
