/*
 * Input object where status and product are required, while learning_id, gutenberg_uuid and
 * section stay Optional.Absent and are left out unless set.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class LessonProgressInput(
    val learning_id: Optional<Int?> = Optional.Absent,
    val gutenberg_uuid: Optional<String?> = Optional.Absent,
    val status: BookmarkStatus,
    val product: BookmarkProduct,
    val section: Optional<BookmarkSection?> = Optional.Absent,
)
