/*
 * Builds the Apollo selection tree for a school-name lookup: the root field "structures" receives
 * "name" from the operation variable "text", and each returned structure supplies "id" and "name",
 * both typed as nullable strings.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLString
import com.norvanor.type.Structure

object AutoCompleteSchoolNameQuerySelections {
    /**
     * Sub-selection for each structure; placed before __root because the object initializes its
     * properties in declaration order.
     */
    private val __structures: List<CompiledSelection> = listOf(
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

    /**
     * The type [Structure!] lets the whole list be null while its entries cannot be.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                name = "structures",
                type = Structure.type.notNull().list()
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
            .selections(__structures)
            .build()
    )
}
