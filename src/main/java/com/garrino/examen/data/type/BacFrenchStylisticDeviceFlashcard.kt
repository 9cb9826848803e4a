/*
 * Describes the BacFrenchStylisticDeviceFlashcard object type, registered as an implementation of
 * the FlashcardV2 interface.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BacFrenchStylisticDeviceFlashcard {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "BacFrenchStylisticDeviceFlashcard")
            .interfaces(listOf(FlashcardV2.type)).build()}
}
