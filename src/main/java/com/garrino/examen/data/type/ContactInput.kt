/*
 * Input with eight required fields, none wrapped in Optional, so every one must be supplied.
 */
package com.garrino.examen.data.type

data class ContactInput(
  val tags: List<ReportService>,
  val service: ReportService,
  val email: String,
  val platform: ReportPlatform,
  val type: String,
  val subType: String,
  val message: String,
  val attachments: List<AttachmentInput>
)
