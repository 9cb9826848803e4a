/*
 * Gson-mapped record of one verb from the JSON file; the serialized names bind the file's keys to
 * these fields, and only the four alternative forms are nullable, since a verb may have no
 * alternative.
 */
package com.garrino.examen.data.irregularverbs

import com.google.gson.annotations.SerializedName

data class IrregularVerbEntity(
    @SerializedName("traduction")
    val translation: String,
    @SerializedName("base-verbale")
    val verbalBase: String,
    @SerializedName("preterit")
    val preterit: String,
    @SerializedName("participe-passe")
    val pastParticiple: String,
    @SerializedName("alt-traduction")
    val altTranslation: String?,
    @SerializedName("alt-base-verbale")
    val altVerbalBase: String?,
    @SerializedName("alt-preterit")
    val altPreterit: String?,
    @SerializedName("alt-participe-passe")
    val altPastParticiple: String?
)
