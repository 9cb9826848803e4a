/*
 * Gson model of the whole definitions JSON: the definition list plus two filter lists read from
 * the theme1 and theme2 keys.
 */
package com.garrino.examen.data.definition

import com.google.gson.annotations.SerializedName

data class DefinitionDataEntity(
    @SerializedName("definitionList") val definitionList: List<DefinitionEntity>,
    @SerializedName("theme1") val subjectFilterList: List<String>,
    @SerializedName("theme2") val themeFilterList: List<String>
)
