/*
 * Holds the schema descriptor for the AssetLink object type, without interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * ## API
 * Asset link
 */
class AssetLink {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "AssetLink").build()}
}
