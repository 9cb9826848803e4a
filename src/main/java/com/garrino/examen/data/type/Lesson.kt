/*
 * Exposes a descriptor for the GraphQL object type Lesson through its companion's type field.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Lesson {
	companion object {
		val type: ObjectType = ObjectType.Builder("Lesson").build()
	}

}
