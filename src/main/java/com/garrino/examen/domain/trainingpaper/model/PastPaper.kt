/*
 * Sealed base holding a past paper's name, type, optional year and premium flag.
 */
package com.garrino.examen.domain.trainingpaper.model

import java.io.Serializable

sealed class PastPaper(
    val name: String?,
    val type: PastPaperType,
    val year: Int?,
    val isPremiumAccess: Boolean
) : Serializable
