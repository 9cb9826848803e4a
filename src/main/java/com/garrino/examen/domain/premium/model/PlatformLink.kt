/*
 * Holds a platform name and a link that may be null; it is Java-serializable.
 */
package com.garrino.examen.domain.premium.model

import java.io.Serializable

data class PlatformLink(
    val platformName: String,
    val link: String?
) : Serializable
