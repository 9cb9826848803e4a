/*
 * Pairs a topic's label, icon and coefficient with a mutable grade that equals ignores.
 */
package com.garrino.examen.gradesimulator

import java.io.Serializable

data class TopicModel(
    val label: String,
    val icon: String?,
    val coefficient: Float
) : Serializable {
    var grade: Float? = null
}
