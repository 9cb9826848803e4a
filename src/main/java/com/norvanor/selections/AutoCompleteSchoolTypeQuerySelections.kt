/*
 * Builds the Apollo selection tree for a school-type lookup: the root field "institutetypes" is
 * filtered by a "name" argument bound to the variable "text" and returns items with nullable "id"
 * and "name" strings.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLString
import com.norvanor.type.InstituteType

object AutoCompleteSchoolTypeQuerySelections {
    /**
     * Per-item fields; declared first so that it is already set when __root passes it to
     * selections().
     */
    private val __institutetypes: List<CompiledSelection> = listOf(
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
     * The root type [InstituteType!]! requires both a list and non-null entries; the same
     * InstituteType is also requested, without arguments, by GetSchoolTypeListQuerySelections.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                name = "institutetypes",
                type = InstituteType.type.notNull().list().notNull()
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
            .selections(__institutetypes)
            .build()
    )
}
