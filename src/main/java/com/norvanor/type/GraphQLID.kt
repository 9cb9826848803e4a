/*
 * Declares the GraphQL ID scalar for Apollo, mapped to kotlin.String, so IDs stay as text.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String"
    )
  }
}
