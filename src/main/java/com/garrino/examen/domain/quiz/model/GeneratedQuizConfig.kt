/*
 * Serializable request settings: how many exercises and which category ids.
 */
package com.garrino.examen.domain.quiz.model

import java.io.Serializable

data class GeneratedQuizConfig(
    val exerciseCount: Int,
    val categoryIdList: List<String>
) : Serializable
