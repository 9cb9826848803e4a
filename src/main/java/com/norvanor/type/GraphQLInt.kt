/*
 * Declares the GraphQL Int scalar for Apollo, mapped to kotlin.Int.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
