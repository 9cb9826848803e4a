/*
 * Holds one app entry in a pass section: optional image and alt text, description, platform links.
 */
package com.garrino.examen.domain.premium.model

import java.io.Serializable

data class DigiPassApp (
    open val imageUrl: String?,
    open val imageAltText: String?,
    open val description: String,
    open val linkList: List<PlatformLink>,
): Serializable
