/*
 * Describes the GraphQL Int scalar, mapped to kotlin.Int in Kotlin.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
	companion object {
		val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
	}

}
