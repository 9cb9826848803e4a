/*
 * Declares the GraphQL Float scalar for Apollo, mapped to kotlin.Float.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Float"
    )
  }
}
