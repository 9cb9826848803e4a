/*
 * A category of past papers, holding a mutable ArrayList of mixed PastPaper subtypes.
 */
package com.garrino.examen.domain.trainingpaper.model

import java.io.Serializable

data class PastPaperCategory(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val pastPaperList: ArrayList<PastPaper>
) : Serializable
