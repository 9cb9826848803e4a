/*
 * Exposes a descriptor for the GraphQL interface FlashcardV2 through its companion's type field.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.InterfaceType

class FlashcardV2 {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("FlashcardV2").build()
	}

}
