package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Input pour créer un signalement
 */
data class ReportInput(
  val client: String,
  val reporterSsoId: Optional<String?> = Optional.Absent,
  val platform: ReportPlatform,
  val contentId: String,
  val contentTitle: String,
  val contentType: ReportContentType,
  val questionNumber: Optional<Int?> = Optional.Absent,
  val questionId: Optional<String?> = Optional.Absent,
  val reasonSlug: String,
  val comment: Optional<String?> = Optional.Absent
)
