package com.garrino.examen.data.orientation.model

import com.google.gson.annotations.SerializedName

/**
 * One commune of the city search; only its name is read.
 */
data class CityAutoCompleteItem(
        @SerializedName("nom") val name: String
)
