/*
 * Holds the CursorPaginatedResponse interface type, built with no parent interfaces listed.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.InterfaceType

class CursorPaginatedResponse {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CursorPaginatedResponse").build()
  }
}
