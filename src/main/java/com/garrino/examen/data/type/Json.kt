/*
 * Describes the custom Json scalar, mapped to kotlin.Any, so its values arrive untyped.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.CustomScalarType

class Json {
	companion object {
		val type: CustomScalarType = CustomScalarType("Json", "kotlin.Any")
	}

}
