/*
 * Builds the Apollo selection tree for listing all institute types: the root field
 * "getAllInstituteTypes" takes no arguments and returns a required list of required items with
 * nullable "id" and "name".
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLString
import com.norvanor.type.InstituteType

object GetSchoolTypeListQuerySelections {
    /**
     * Same per-item fields as the school-type lookup; must stay above __root, which reads it
     * during object initialization.
     */
    private val __getAllInstituteTypes: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                name = "id",
                type = GraphQLString.type
            ).build(),
        CompiledField
            .Builder(
                name = "name",
                type = GraphQLString.type
            ).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                name = "getAllInstituteTypes",
                type = InstituteType.type.notNull().list().notNull()
            )
            .selections(__getAllInstituteTypes)
            .build()
    )
}
