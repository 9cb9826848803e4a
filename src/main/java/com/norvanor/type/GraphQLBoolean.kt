/*
 * Declares the GraphQL Boolean scalar for Apollo, mapped to kotlin.Boolean.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
