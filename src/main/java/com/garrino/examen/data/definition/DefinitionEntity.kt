/*
 * Gson model of one definition that renames the JSON keys word, definition, letter, theme1 and
 * theme2; only theme2 is nullable.
 */
package com.garrino.examen.data.definition

import com.google.gson.annotations.SerializedName

data class DefinitionEntity(
    @SerializedName("word") val name: String,
    @SerializedName("definition") val description: String,
    @SerializedName("letter") val letter: Char,
    @SerializedName("theme1") val subject: String,
    @SerializedName("theme2") val theme: String?
)
