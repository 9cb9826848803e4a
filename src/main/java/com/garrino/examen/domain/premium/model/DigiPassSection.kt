/*
 * Describes one pass section: title, subtitle, description, an optional image and the apps it
 * lists.
 */
package com.garrino.examen.domain.premium.model

import java.io.Serializable

data class DigiPassSection(
    open val title: String,
    open val subtitle: String,
    open val description: String,
    open val image: String?,
    open val appList: List<DigiPassApp>,
): Serializable
