/*
 * Holds the schema descriptor for the BacHistoryLandmarkFlashcardContent object type, with no
 * interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BacHistoryLandmarkFlashcardContent {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "BacHistoryLandmarkFlashcardContent")
            .build()}
}
