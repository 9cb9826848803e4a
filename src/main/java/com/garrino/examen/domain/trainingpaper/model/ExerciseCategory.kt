/*
 * An exercise category id with an optional name and image URL.
 */
package com.garrino.examen.domain.trainingpaper.model

import java.io.Serializable

data class ExerciseCategory(
    val id: String,
    val name: String?,
    val imageUrl: String?,
) : Serializable
