/*
 * Builds the Apollo selection tree for a sector lookup: the root field "sectors" takes its "name"
 * argument from the variable "text", and each sector returns "id" and "name".
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLString
import com.norvanor.type.Sector

object AutoCompleteSectorQuerySelections {
    /**
     * Unlike the other lookups, "name" is non-null here while "id" stays nullable; this list is
     * declared before __root so it is initialized when __root reads it.
     */
    private val __sectors: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Typed [Sector!]!, a required list of required entries, as for diplomas.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                name = "sectors",
                type = Sector.type.notNull().list().notNull()
            )
            .arguments(
                listOf(
                    CompiledArgument
                        .Builder(
                            name = "name",
                            value = CompiledVariable("text")
                        ).build()
                )
            )
            .selections(__sectors)
            .build()
    )
}
