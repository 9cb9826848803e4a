/*
 * Describes the GraphQL String scalar, mapped to kotlin.String in Kotlin.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
	companion object {
		val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
	}

}
