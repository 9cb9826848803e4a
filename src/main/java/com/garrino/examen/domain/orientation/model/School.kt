/*
 * Serializable value describing a school, with an optional image and description and two flags.
 */
package com.garrino.examen.domain.orientation.model

import java.io.Serializable

data class School(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val description: String?,
    val isPremium: Boolean,
    val isTarget: Boolean
) : Serializable
