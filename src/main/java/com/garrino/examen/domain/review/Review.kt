/*
 * Immutable review entry: author name, integer mark and free-text comment.
 */
package com.garrino.examen.domain.review

data class Review(val userName: String, val mark: Int, val comment: String)
