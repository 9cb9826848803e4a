/*
 * Holds the schema descriptor for the Answer object type, with no interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * ## API
 * Answer
 */
class Answer {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Answer").build()}
}
