/*
 * Input requiring gutenberg_uuid, while product and assimilated_count may be left out or sent as
 * an explicit null.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class FlashcardProgressInput(
  val gutenberg_uuid: String,
  val product: Optional<BookmarkProduct?> = Optional.Absent,
  val assimilated_count: Optional<Int?> = Optional.Absent
)
