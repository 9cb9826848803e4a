/*
 * Declares the GraphQL String scalar for Apollo, mapped to kotlin.String.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
