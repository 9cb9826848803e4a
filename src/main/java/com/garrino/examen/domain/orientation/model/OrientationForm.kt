/*
 * Bundles the string-keyed question map with its first and end keys, plus a nullable first name,
 * email and zip code.
 */
package com.garrino.examen.domain.orientation.model

data class OrientationForm(
    val firstQuestionKey: String,
    val endKey: String,
    val choiceQuestionMap: Map<String, FormQuestion>,
    val firstName: String?,
    val email: String?,
    val zipCode: String?
)
