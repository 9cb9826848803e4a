package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Quiz Progress
 */
data class QuizProgressInput(
  val learning_id: Optional<Int?> = Optional.Absent,
  val gutenberg_uuid: Optional<String?> = Optional.Absent,
  val type: BookmarkType,
  val section: Optional<BookmarkSection?> = Optional.Absent,
  val status: BookmarkStatus,
  val product: BookmarkProduct,
  val current_question_id: Optional<Int?> = Optional.Absent,
  val score: Int
)
