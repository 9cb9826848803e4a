/*
 * Describes the BacHistoryLandmarkFlashcard object type, registered as an implementation of the
 * FlashcardV2 interface.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BacHistoryLandmarkFlashcard {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "BacHistoryLandmarkFlashcard")
            .interfaces(listOf(FlashcardV2.type)).build()}
}
