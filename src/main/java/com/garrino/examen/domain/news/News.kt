package com.garrino.examen.domain.news

import java.io.Serializable

/**
 * The exam news of the user's section, passed to its screen as an intent extra.
 */
data class News(
    val title: String,
    val body: String
) : Serializable
